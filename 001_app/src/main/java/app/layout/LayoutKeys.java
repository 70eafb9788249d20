package app.layout;

/**
 * Keys of layout maps.
 */
public final class LayoutKeys
{
  /**
   * The boxes (node labels and other decorations) of each node, relative to its centre.
   */
  public static final Object BOXES = "LayoutKeys.boxes";

  private LayoutKeys()
  {
  }
}
