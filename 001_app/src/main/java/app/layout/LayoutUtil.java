package app.layout;

import app.geom.Offset;
import app.reflect.GraphEdge;

/**
 * Small helpers on layouts.
 */
public final class LayoutUtil
{
  private LayoutUtil()
  {
  }

  /**
   * Makes the edge a straight line between the node centres.
   */
  public static void resetPath(LayoutGraph graph, GraphEdge edge)
  {
    Route route = graph.getLayout().getRoute(edge);
    route.clearPoints();
    route.setSourceOffset(Offset.ORIGIN);
    route.setTargetOffset(Offset.ORIGIN);
  }
}
