package app.layout;

/**
 * The box of a node in a layout.
 */
public class Direction implements app.route.Direction
{
  private double x;
  private double y;
  private double width;
  private double height;

  public Direction(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public double getWidth()
  {
    return width;
  }

  public double getHeight()
  {
    return height;
  }

  public void setLocation(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public void setCenter(double cx, double cy)
  {
    setLocation(cx - width / 2, cy - height / 2);
  }
}
