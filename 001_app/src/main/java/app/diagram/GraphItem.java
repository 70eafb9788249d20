package app.diagram;

/**
 * The edge drawing object under the name the path code uses; hands on to the GraphicItem.
 */
public class GraphItem
{
  private final GraphicItem item;

  public GraphItem(GraphicItem item)
  {
    this.item = item;
  }

  int bendCount()
  {
    return item.bendCount();
  }

  Knot getBend(int i)
  {
    return item.getBend(i);
  }
}
