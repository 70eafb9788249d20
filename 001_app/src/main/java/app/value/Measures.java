package app.value;

/**
 * Creates mutable measures.
 */
public final class Measures
{
  private Measures()
  {
  }

  public static Measure of()
  {
    return of(0, 0);
  }

  public static Measure of(double x, double y)
  {
    return new Point(x, y);
  }

  private static final class Point implements Measure
  {
    private double x;
    private double y;

    Point(double x, double y)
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

    public void setX(double x)
    {
      this.x = x;
    }

    public void setY(double y)
    {
      this.y = y;
    }

    public void set(double value)
    {
      x = value;
      y = value;
    }
  }
}
