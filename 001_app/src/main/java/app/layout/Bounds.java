package app.layout;

/**
 * The box of a node in a layout.
 */
public class Bounds extends app.geom.Region
{
  public Bounds(double x, double y, double width, double height)
  {
    super(x, y, width, height);
  }
}
