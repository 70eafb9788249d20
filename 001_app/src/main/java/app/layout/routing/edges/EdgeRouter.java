package app.layout.routing.edges;

import app.layout.Direction;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.Route;
import app.reflect.DataMap;
import app.reflect.EdgeSequence;
import app.reflect.GraphEdge;

/**
 * Routes edges orthogonally with one bend: out of the source horizontally and into the target
 * vertically, or the other way round when that bend would lie inside a node. When the graph has a data map under ROUTE_KEY, only edges it maps to Boolean.TRUE are
 * routed.
 */
public class EdgeRouter implements Layouter
{
  public static final Object ROUTE_KEY = "EdgeRouter.route";

  public boolean canLayout(LayoutGraph graph)
  {
    return true;
  }

  public void doLayout(LayoutGraph graph)
  {
    DataMap selection = graph.getDataMap(ROUTE_KEY);
    EdgeSequence edges = graph.edges();
    while (edges.ok()) {
      GraphEdge e = edges.edge();
      if (selection == null || Boolean.TRUE.equals(selection.get(e))) {
        Direction s = graph.getLayout().getNodeLayout(e.source());
        Direction t = graph.getLayout().getNodeLayout(e.target());
        Route route = graph.getLayout().getRoute(e);
        route.clearPoints();
        double sx = s.getX() + s.getWidth() / 2, sy = s.getY() + s.getHeight() / 2;
        double tx = t.getX() + t.getWidth() / 2, ty = t.getY() + t.getHeight() / 2;
        if (sx != tx && sy != ty) {
          if (insideAnyNode(graph, tx, sy)) {
            route.addPoint(sx, ty);
          } else {
            route.addPoint(tx, sy);
          }
        }
      }
      edges.next();
    }
  }

  private static boolean insideAnyNode(LayoutGraph graph, double x, double y)
  {
    for (app.reflect.NodeIterator n = graph.nodes(); n.ok(); n.next()) {
      Direction b = graph.getLayout().getNodeLayout(n.node());
      if (x >= b.getX() && x <= b.getX() + b.getWidth() && y >= b.getY() && y <= b.getY() + b.getHeight()) {
        return true;
      }
    }
    return false;
  }
}
