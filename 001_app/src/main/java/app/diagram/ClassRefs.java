package app.diagram;

/**
 * Cache of classes loaded by name for the component registry.
 */
final class ClassRefs
{
  static Class kMClass;
  static Class iClass;
  static Class afClass;
  static Class qqClass;
  static Class uxClass;

  private ClassRefs()
  {
  }

  /**
   * Loads a class by name; a missing class is an error of the build.
   */
  static Class forName(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
