package app.layout.curve;

import app.geom.Offset;
import app.layout.Direction;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.layout.Route;
import app.reflect.DataMap;
import app.reflect.EdgeSequence;
import app.reflect.GraphEdge;

/**
 * Routes edges as curves: each edge becomes a quadratic curve between its node centres, bowed to
 * the right of its direction (more for the organic connection style), given as route points; a self
 * loop becomes a U-turn above its node. An optional core layouter runs first. Scope 0 routes all
 * edges, 2 the edges the graph's SELECTED_EDGES map flags, 4 the edges at nodes its SELECTED_NODES
 * map flags.
 */
public class CurveRouter implements Layouter
{
  public static final Object SELECTED_EDGES = "CurveRouter.selectedEdges";
  public static final Object SELECTED_NODES = "CurveRouter.selectedNodes";
  private static final int SAMPLES = 8;

  private final Layouter core;
  private final CurveStyle style = new CurveStyle();
  private byte scope;
  private boolean considerNodeLabels;
  private boolean considerEdgeLabels;

  public CurveRouter(Layouter core)
  {
    this.core = core;
  }

  public CurveStyle getCurveStyle()
  {
    return style;
  }

  public void setScope(byte scope)
  {
    this.scope = scope;
  }

  public byte getScope()
  {
    return scope;
  }

  public Object getSelectedEdgesKey()
  {
    return SELECTED_EDGES;
  }

  public Object getSelectedNodesKey()
  {
    return SELECTED_NODES;
  }

  /**
   * Labels take no room in the layouts this router sees, so these settings are only kept.
   */
  public void setConsiderNodeLabels(boolean consider)
  {
    considerNodeLabels = consider;
  }

  public void setConsiderEdgeLabels(boolean consider)
  {
    considerEdgeLabels = consider;
  }

  public boolean canLayout(LayoutGraph graph)
  {
    return core == null || core.canLayout(graph);
  }

  public void doLayout(LayoutGraph graph)
  {
    if (core != null) {
      core.doLayout(graph);
    }
    DataMap edges = graph.getDataMap(SELECTED_EDGES);
    DataMap nodes = graph.getDataMap(SELECTED_NODES);
    for (EdgeSequence c = graph.edges(); c.ok(); c.next()) {
      GraphEdge e = c.edge();
      if (inScope(e, edges, nodes)) {
        route(graph, e);
      }
    }
  }

  private boolean inScope(GraphEdge e, DataMap edges, DataMap nodes)
  {
    switch (scope) {
      case 2:
        return edges != null && Boolean.TRUE.equals(edges.get(e));
      case 4:
        return nodes != null && (Boolean.TRUE.equals(nodes.get(e.source())) || Boolean.TRUE.equals(nodes.get(e.target())));
      default:
        return true;
    }
  }

  private void route(LayoutGraph graph, GraphEdge e)
  {
    Direction s = graph.getLayout().getNodeLayout(e.source());
    Direction t = graph.getLayout().getNodeLayout(e.target());
    Route route = graph.getLayout().getRoute(e);
    route.clearPoints();
    route.setSourceOffset(Offset.ORIGIN);
    route.setTargetOffset(Offset.ORIGIN);
    double sx = s.getX() + s.getWidth() / 2, sy = s.getY() + s.getHeight() / 2;
    if (e.isSelfLoop()) {
      double top = s.getY() - 25;
      double reach = s.getWidth() / 4;
      route.addPoint(sx - reach, top);
      route.addPoint(sx + reach * style.getUTurnSymmetry(), top - 10 * (1 - style.getUTurnSymmetry()));
      route.addPoint(sx + reach, top);
      return;
    }
    double tx = t.getX() + t.getWidth() / 2, ty = t.getY() + t.getHeight() / 2;
    double bow = style.getSourceConnectionStyle() == 1 || style.getTargetConnectionStyle() == 1 ? 0.3 : 0.15;
    double cx = (sx + tx) / 2 - (ty - sy) * bow;
    double cy = (sy + ty) / 2 + (tx - sx) * bow;
    for (int i = 1; i < SAMPLES; i++) {
      double u = (double) i / SAMPLES;
      double a = (1 - u) * (1 - u), b = 2 * u * (1 - u), d = u * u;
      route.addPoint(a * sx + b * cx + d * tx, a * sy + b * cy + d * ty);
    }
  }
}
