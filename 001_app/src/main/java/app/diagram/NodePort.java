package app.diagram;

/**
 * A port of a node whose parts come from a named NodePort configuration.
 */
public class NodePort
{
  static Class styleClass;
  static Class labelsClass;
  static Class portsClass;
  static Class snapsClass;
  static Class layoutClass;
  static Class routesClass;
  static Class markersClass;

  private static final NodePortRegistry REGISTRY = new NodePortRegistry((Marker) null);

  NodePortConfig config;

  public static NodePortRegistry getRegistry()
  {
    return REGISTRY;
  }

  public String getConfiguration()
  {
    return config == null ? null : config.name;
  }

  /**
   * Loads a class by name; a missing class is an error of the build.
   */
  static Class classForName(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
