package app.diagram;

/**
 * The bends of an edge as control points of its path.
 */
public class ControlPoints
{
  private final GraphicItem item;

  public ControlPoints(GraphicItem item)
  {
    this.item = item;
  }

  public boolean isEmpty()
  {
    return item.bendCount() == 0;
  }
}
