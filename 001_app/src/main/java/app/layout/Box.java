package app.layout;

/**
 * A box fixed to a node, its position relative to the node's centre.
 */
public class Box extends app.geom.Region
{
  public Box(double x, double y, double width, double height)
  {
    super(x, y, width, height);
  }
}
