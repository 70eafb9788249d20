package app.layout;

/**
 * Space kept around a node on each side, for its labels.
 */
public final class Padding
{
  public static final Padding ZERO = new Padding(0, 0, 0, 0);

  /**
   * Key of the layout map that gives a node's own padding.
   */
  public static final Object LABEL_KEY = "Padding.label";

  public final double top;
  public final double left;
  public final double right;
  public final double bottom;

  private Padding(double top, double left, double right, double bottom)
  {
    this.top = top;
    this.left = left;
    this.right = right;
    this.bottom = bottom;
  }

  public static Padding of(double top, double left, double right, double bottom)
  {
    return new Padding(top, left, right, bottom);
  }
}
