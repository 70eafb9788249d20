package app.diagram;

/**
 * A box in world coordinates, as handed out by a Scene.
 */
class Rect
{
  /**
   * Always false; code that reads it takes its normal path.
   */
  static boolean opaque = false;

  private final double x;
  private final double y;
  private final double width;
  private final double height;

  Rect(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  double getX()
  {
    return x;
  }

  double getY()
  {
    return y;
  }

  double getWidth()
  {
    return width;
  }

  double getHeight()
  {
    return height;
  }
}
