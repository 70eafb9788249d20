package app.geom;

/**
 * An immutable point or displacement in world coordinates.
 */
public class Offset
{
  public static final Offset ORIGIN = new Offset(0, 0);

  public final double x;
  public final double y;

  public Offset(double x, double y)
  {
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

  public boolean equals(Object o)
  {
    return o instanceof Offset && ((Offset) o).x == x && ((Offset) o).y == y;
  }

  public int hashCode()
  {
    return Double.hashCode(x) * 31 + Double.hashCode(y);
  }

  public String toString()
  {
    return "(" + x + "," + y + ")";
  }
}
