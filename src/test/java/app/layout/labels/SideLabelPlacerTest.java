package app.layout.labels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.graph.NodeMap;
import app.layout.GraphLayout;
import app.layout.Placement;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import app.reflect.TreeNode;

class SideLabelPlacerTest
{
  private final GraphNode graph = new GraphNode();
  private final TreeNode node = graph.createNode();
  private final GraphLayout layout = new GraphLayout();
  private final LabelLookup lookup = new LabelLookup();
  private final PlacementRecorder recorder = new PlacementRecorder();
  private final NodeMap sourceLabels = new NodeMap();

  SideLabelPlacerTest()
  {
    lookup.put(node, new NodeInfo(0, 0));
  }

  private GraphEdge edgeWithLabel(double width, double weight)
  {
    TreeNode target = graph.createNode();
    lookup.put(target, new NodeInfo(1, target.index()));
    GraphEdge e = graph.createEdge(node, target);
    sourceLabels.set(e, LabelPlacer.createLabel(e, width, 10, weight));
    return e;
  }

  private Label label(GraphEdge e)
  {
    return (Label) sourceLabels.get(e);
  }

  @Test
  void labelsThatFitAreSpreadAlongTheNodeWithEqualGaps()
  {
    layout.setBounds(node, 0, 0, 100, 40);
    GraphEdge first = edgeWithLabel(30, 1);
    GraphEdge second = edgeWithLabel(30, 1);
    assertTrue(new LabelPlacer().placeNode(layout, lookup, recorder, node, sourceLabels, new NodeMap()));
    // From end to end the labels need 30 + 3 + 30 less the outer halves = 33; 67 free, half a share
    // at each end: the ends meet the node at 16.75 and 83.25.
    assertEquals(16.75, layout.getAbove(first).getX(), 1e-9);
    assertEquals(83.25, layout.getAbove(second).getX(), 1e-9);
    assertEquals(40, layout.getAbove(second).getY(), 1e-9);
    assertEquals(68.25, label(second).getX(), 1e-9);
    assertEquals(41, label(second).getY(), 1e-9);
    assertEquals(Placement.of((byte) 2, true), recorder.get(first, true));
  }

  @Test
  void lightestLabelIsDroppedWhenTheLabelsDoNotFit()
  {
    layout.setBounds(node, 0, 0, 60, 40);
    GraphEdge a = edgeWithLabel(20, 3);
    GraphEdge b = edgeWithLabel(40, 1);
    GraphEdge c = edgeWithLabel(20, 2);
    assertTrue(new LabelPlacer().placeNode(layout, lookup, recorder, node, sourceLabels, new NodeMap()));
    assertTrue(label(b).isHidden());
    assertFalse(label(a).isHidden() || label(c).isHidden());
    assertTrue(layout.getAbove(b) != null && layout.getAbove(c).getX() > layout.getAbove(b).getX());
  }

  @Test
  void labelsKeptByTheirRankingArePlacedWhenTheirOuterHalvesHangPastTheEnds()
  {
    layout.setBounds(node, 10, 10, 120, 40);
    GraphEdge a = edgeWithLabel(40, 2);
    GraphEdge b = edgeWithLabel(30, 3);
    GraphEdge c = edgeWithLabel(60, 1);
    assertTrue(new LabelPlacer().placeNode(layout, lookup, recorder, node, sourceLabels, new NodeMap()));
    assertFalse(label(a).isHidden() || label(b).isHidden() || label(c).isHidden());
    // 136 - 20 - 30 = 86 from end to end; 34 free in three shares.
    assertEquals(10 + 34 / 6.0, layout.getAbove(a).getX(), 1e-9);
    assertEquals(65, layout.getAbove(b).getX(), 1e-9);
    assertEquals(130 - 34 / 6.0, layout.getAbove(c).getX(), 1e-9);
    assertEquals(50, layout.getAbove(c).getY(), 1e-9);
  }

  @Test
  void endFixedToTheStartSideGoesBesideTheNode()
  {
    layout.setBounds(node, 0, 0, 100, 40);
    GraphEdge e = edgeWithLabel(30, 1);
    lookup.find(e).setPlacements(Placement.of((byte) 8, false), null);
    new LabelPlacer().placeNode(layout, lookup, recorder, node, sourceLabels, new NodeMap());
    assertEquals(0, layout.getAbove(e).getX(), 1e-9);
    assertEquals(20, layout.getAbove(e).getY(), 1e-9);
    assertEquals(3, label(e).getSide());
    assertEquals(-31, label(e).getX(), 1e-9);
    assertEquals(Placement.of((byte) 8, true), recorder.get(e, true));
  }
}
