package app.diagram;

/**
 * A bend of an edge.
 */
public class Knot
{
  private double x;
  private double y;
  private final GraphicItem owner;

  Knot(GraphicItem owner, double x, double y)
  {
    this.owner = owner;
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public void setLocation(double x, double y)
  {
    owner.invalidate();
    this.x = x;
    this.y = y;
    owner.invalidate();
  }
}
