package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

import app.layout.Direction;
import app.layout.Layout;
import app.layout.LayoutGraph;
import app.layout.Layouter;
import app.reflect.GraphEdge;
import app.reflect.NodeIterator;
import app.reflect.TreeNode;

class LayoutTest
{
  /**
   * Moves every node 100 to the right.
   */
  static final class ShiftLayouter implements Layouter
  {
    public boolean canLayout(LayoutGraph graph)
    {
      return true;
    }

    public void doLayout(LayoutGraph graph)
    {
      for (NodeIterator n = graph.nodes(); n.ok(); n.next()) {
        Direction box = graph.getLayout().getNodeLayout(n.node());
        box.setLocation(box.getX() + 100, box.getY());
      }
    }
  }

  private final Document doc = new Document();
  private final TreeNode a = Graphs.node(doc, 0, 0, 20, 20);
  private final TreeNode b = Graphs.node(doc, 0, 50, 20, 20);
  private final GraphEdge ab = doc.createEdge(a, b);

  @Test
  void layoutRunMovesTheNodesAnimatedAndTellsItsListeners()
  {
    LayoutExecutor executor = new LayoutExecutor();
    Document[] observed = new Document[1];
    executor.addService(app.diagram.hooks.DocumentObserver.class, (app.diagram.hooks.DocumentObserver) d -> observed[0] = d);
    Layout[] finished = new Layout[1];
    boolean[] done = new boolean[1];
    executor.doLayout(new DiagramView(new Canvas(doc)), new ShiftLayouter(), r -> finished[0] = r, () -> done[0] = true);
    assertEquals(100, doc.getOverlay(a).getX(), 1e-9);
    assertEquals(100, doc.getOverlay(b).getX(), 1e-9);
    assertSame(doc, observed[0]);
    assertEquals(100, finished[0].getNodeLayout(a).getX(), 1e-9);
    assertTrue(done[0]);
  }

  @Test
  void connectorMorphsHalfwayAndKeepsItsTargetInPlaceOnScreen()
  {
    Canvas canvas = new Canvas(doc);
    Layout layout = new LayoutExecutor().createLayoutGraph(doc).getLayout();
    layout.getNodeLayout(a).setLocation(100, 0);
    layout.getNodeLayout(b).setLocation(100, 50);
    layout.getRoute(ab).addPoint(110, 40);
    Connector connector = new Connector(canvas, layout);
    connector.setTarget(a);
    connector.setProgress(0.5);
    assertEquals(50, doc.getOverlay(b).getX(), 1e-9);
    assertEquals(50, canvas.getCenter().getX(), 1e-9);
    assertEquals(0, doc.getItem(ab).bendCount());
    connector.setProgress(1);
    assertEquals(1, doc.getItem(ab).bendCount());
    connector.setEnabled(false);
    connector.setProgress(0);
    assertEquals(100, doc.getOverlay(a).getX(), 1e-9);
  }

  @Test
  void layoutBoundsCoverNodesAndRoutePoints()
  {
    Layout layout = new LayoutExecutor().createLayoutGraph(doc).getLayout();
    layout.getRoute(ab).addPoint(-30, 200);
    Rectangle2D bounds = new Connector().computeBounds(doc, layout, new Rectangle2D.Double(0, 0, -1, -1));
    assertEquals(new Rectangle2D.Double(-30, 0, 50, 200), bounds);
  }

  @Test
  void labelLayouterRoutesOrdinaryEdgesAndStraightensLabelEdges()
  {
    TreeNode c = Graphs.node(doc, 100, 100, 20, 20);
    GraphEdge label = doc.createEdge(a, c);
    LayoutGraph graph = new LayoutExecutor().createLayoutGraph(doc);
    graph.getLayout().getRoute(label).addPoint(5, 5);
    graph.addDataMap(RoutingKeys.TYPE_KEY, e -> e == label ? RoutingKeys.LABEL_TYPE : null);
    new EdgeLabelLayouter(new app.layout.routing.edges.EdgeRouter()).doLayout(graph);
    assertEquals(0, graph.getLayout().getRoute(label).pointCount());
    assertEquals(0, graph.getLayout().getRoute(ab).pointCount());
    assertTrue(graph.getDataMap(RoutingKeys.ROUTING_KEY) == null);
  }
}
