package app.layout;

import java.util.ArrayList;
import java.util.List;

import app.geom.Offset;

/**
 * The path of an edge in a layout: end offsets from the node centres and the bend points between.
 */
public class Route
{
  private Offset sourceOffset = Offset.ORIGIN;
  private Offset targetOffset = Offset.ORIGIN;
  private final List points = new ArrayList();

  public Offset getSourceOffset()
  {
    return sourceOffset;
  }

  public Offset getTargetOffset()
  {
    return targetOffset;
  }

  public void setSourceOffset(Offset o)
  {
    sourceOffset = o;
  }

  public void setTargetOffset(Offset o)
  {
    targetOffset = o;
  }

  public int pointCount()
  {
    return points.size();
  }

  public Offset getPoint(int i)
  {
    return (Offset) points.get(i);
  }

  public void addPoint(double x, double y)
  {
    points.add(new Offset(x, y));
  }

  public void clearPoints()
  {
    points.clear();
  }
}
