package app.diagram;

/**
 * A node drawing object whose look comes from a named configuration.
 */
public class NodeRealizer extends Overlay
{
  static Class edgeLabelModelClass;
  static Class lineFactoryClass;
  static Class nodeLabelModelClass;
  static Class nodeStyleClass;
  static Class edgeStyleClass;
  static Class nodeShapeClass;
  static Class portStyleClass;
  static Class labelStyleClass;
  static Class arrowStyleClass;
  static Class edgeArrowClass;
  static Class bendStyleClass;
  static Class configTagClass;
  static Class decorationModelClass;
  static Class edgeRealizerStateClass;
  static Class selectionModelClass;
  static Class layoutModelClass;
  static Class userDataClass;

  RealizerConfig config;

  /**
   * Loads a class by name; a missing class is an error of the build.
   */
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public String getConfiguration()
  {
    return config == null ? null : config.name;
  }

  /**
   * Called after a configuration change: the size may depend on it, so the node is repainted.
   */
  void updateSize()
  {
    repaint();
  }

  void updateLabels()
  {
    repaint();
  }
}
