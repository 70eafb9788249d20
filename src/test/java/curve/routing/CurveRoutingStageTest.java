package curve.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import app.diagram.DiagramGraph;
import app.diagram.Overlay;
import app.reflect.DataProvider;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;
import app.layout.curve.CurveRouter;

class CurveRoutingStageTest
{
  private final DiagramGraph graph = new DiagramGraph();
  private final TreeNode a = node(0, 0);
  private final TreeNode b = node(200, 0);
  private final TreeNode c = node(200, 200);
  private final GraphEdge ab = graph.createEdge(a, b);
  private final GraphEdge bc = graph.createEdge(b, c);
  private final GraphEdge loop = graph.createEdge(c, c);

  private TreeNode node(double x, double y)
  {
    Overlay o = new Overlay();
    o.setFrame(x, y, 40, 40);
    return graph.createNode(o);
  }

  private int bends(GraphEdge e)
  {
    return graph.getItem(e).bendCount();
  }

  @Test
  void selectedEdgeIsRoutedAsACurveAndTheOthersStay()
  {
    graph.setSelected(ab, true);
    DataProvider before = new app.base.EdgeFlagMap();
    graph.addDataProvider(CurveRouter.SELECTED_EDGES, before);
    CurveRoutingStage stage = new CurveRoutingStage();
    stage.getOptions().set(CurveRoutingStage.scopeKey, CurveRoutingStage.scopeSelectedEdgesValue);
    stage.start(graph);
    assertEquals(7, bends(ab));
    assertEquals(0, bends(bc));
    // From (20,20) to (220,20) the control point lies 0.15 of 200 below, the middle of the curve half that.
    assertEquals(35, graph.getItem(ab).getBend(3).getY(), 1e-9);
    assertSame(before, graph.getDataProvider(CurveRouter.SELECTED_EDGES));
    assertNull(graph.getDataProvider(CurveRouter.SELECTED_NODES));
  }

  @Test
  void edgesAtSelectedNodesIncludeSelfLoopsAndOrganicStyleBowsMore()
  {
    graph.setSelected(c, true);
    CurveRoutingStage stage = new CurveRoutingStage();
    stage.getOptions().set(CurveRoutingStage.scopeKey, CurveRoutingStage.scopeEdgesAtSelectedNodesValue);
    stage.getOptions().set(CurveRoutingStage.connectionStyleKey, CurveRoutingStage.connectionStyleOrganicValue);
    stage.start(graph);
    assertEquals(0, bends(ab));
    assertEquals(7, bends(bc));
    assertEquals(3, bends(loop));
    // From (220,20) down to (220,220): the control point lies 0.3 of 200 to the side, the middle half that.
    assertEquals(190, graph.getItem(bc).getBend(3).getX(), 1e-9);
  }

  @Test
  void allEdgesByDefaultAndOptionsRefuseUnknownValues()
  {
    CurveRoutingStage stage = new CurveRoutingStage();
    stage.start(graph);
    assertEquals(7, bends(ab));
    assertEquals(7, bends(bc));
    assertThrows(IllegalArgumentException.class, () -> stage.getOptions().set(CurveRoutingStage.scopeKey, "SOME"));
    assertThrows(IllegalArgumentException.class, () -> stage.getOptions().set(CurveRoutingStage.uTurnSymmetryKey, 2.0));
  }
}
