package x.geom;

import app.geom.Offset;

/**
 * The same immutable point as Offset, under the name the snap code uses.
 */
public class Point2 extends Offset
{
  public Point2(double x, double y)
  {
    super(x, y);
  }
}
