package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.algo.BoundsConverter;
import app.geom.Offset;
import app.reflect.TreeNode;

class SnapTest
{
  @Test
  void draggedNodeSnapsToTheEdgeOfAnAlignedNode()
  {
    Document doc = new Document();
    Graphs.node(doc, 0, 0, 40, 20);
    TreeNode moving = Graphs.node(doc, 100, 103, 10, 20);
    SnapContext snap = new SnapContext();
    snap.setView(new Canvas(doc));
    List nodes = new ArrayList();
    nodes.add(moving);
    snap.startDrag(new Offset(100, 103), nodes, Collections.EMPTY_LIST, Collections.EMPTY_SET,
        BoundsConverter.convert(new java.awt.geom.Rectangle2D.Double(100, 103, 10, 20)));
    // The box's left edge is 3 away from x = 0 and its top 3 away from nothing in reach.
    Offset snapped = snap.snap(new Offset(3, 103));
    assertEquals(0, snapped.x, 1e-9);
    assertEquals(103, snapped.y, 1e-9);
    assertEquals(1, snap.getActiveLines().size());
    assertEquals(4, ((Annotation) snap.getActiveLines().get(0)).getSide());
  }

  @Test
  void pointBeyondTheSnapDistanceStaysWhereItIs()
  {
    Document doc = new Document();
    Graphs.node(doc, 0, 0, 40, 20);
    SnapContext snap = new SnapContext();
    snap.setView(new Canvas(doc));
    snap.startDrag(new Offset(200, 200), new ArrayList(), Collections.EMPTY_LIST, Collections.EMPTY_SET,
        new app.geom.Rect(200, 200, 40, 20));
    assertEquals(new Offset(200, 200), snap.snap(new Offset(200, 200)));
    assertTrue(snap.getActiveLines().isEmpty());
  }

  @Test
  void twoNodesSideBySideGiveGapAndEqualSpacingLines()
  {
    Document doc = new Document();
    TreeNode a = Graphs.node(doc, 0, 0, 40, 20);
    TreeNode b = Graphs.node(doc, 100, 0, 40, 20);
    SnapContext snap = new SnapContext();
    List nodeLines = new ArrayList();
    List segmentLines = new ArrayList();
    new HorizontalSnapper(snap, doc, nodeLines, segmentLines).visit(a, b, false, 0, 20);
    // Gap centre, two equal-gap lines and three centre lines.
    assertEquals(6, nodeLines.size());
    assertEquals(1, segmentLines.size());
    SegmentSnap gap = (SegmentSnap) segmentLines.get(0);
    assertEquals(70, gap.getPosition().x, 1e-9);
    assertEquals(200, ((Annotation) nodeLines.get(1)).getPosition().x, 1e-9);
    assertEquals(-60, ((Annotation) nodeLines.get(2)).getPosition().x, 1e-9);
  }

  @Test
  void stackedNodesGiveVerticalGapLinesAndNarrowOverlapGivesNone()
  {
    Document doc = new Document();
    TreeNode a = Graphs.node(doc, 0, 0, 40, 20);
    TreeNode b = Graphs.node(doc, 0, 60, 40, 20);
    List lines = new ArrayList();
    new VerticalSnapper(new SnapContext(), doc, lines, new ArrayList()).visit(a, b, false, 0, 40);
    assertEquals(40, ((Annotation) lines.get(0)).getPosition().y, 1e-9);
    List none = new ArrayList();
    new VerticalSnapper(new SnapContext(), doc, none, new ArrayList()).visit(a, b, false, 0, 5);
    assertTrue(none.isEmpty());
  }

  @Test
  void guideDirtyRegionCoversTheGuidesAndTheNode()
  {
    BoundedGuide guide = new BoundedGuide((byte) 0, (byte) 16, new Offset(50, 10), 0, 100, null, 1.0, 5, 40);
    java.awt.Rectangle r = guide.getDirtyRegion(new java.awt.geom.Rectangle2D.Double(0, 10, 20, 20));
    assertTrue(r.contains(0, 5) && r.contains(20, 40));
  }
}
