package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import app.geom.Offset;
import app.reflect.GraphEdge;

class EdgeEditTest
{
  private final Document doc = new Document();
  private final GraphEdge edge = doc.createEdge(Graphs.node(doc, 0, 0, 20, 20), Graphs.node(doc, 100, 50, 20, 20));
  private final GraphicItem item = doc.getItem(edge);

  @Test
  void snappingAnEndOfAStraightEdgeAddsTwoBendsOnTheGrid()
  {
    Canvas canvas = new Canvas(doc);
    canvas.setGridEnabled(true);
    canvas.setGridSpacing(20);
    // Mostly horizontal: the edge gets a vertical middle segment at the grid line nearest x = 55.
    assertEquals(Snapper.HORIZONTAL, Snapper.snap(canvas, item, 10, 10, true, Snapper.BOTH));
    assertEquals(2, item.bendCount());
    assertEquals(60, item.getBend(0).getX(), 1e-9);
    assertEquals(10, item.getBend(0).getY(), 1e-9);
    assertEquals(60, item.getBend(1).getX(), 1e-9);
    assertEquals(60, item.getBend(1).getY(), 1e-9);
  }

  @Test
  void draggedEndIsClippedToItsNodeAndTheEdgeTurnsOrthogonal()
  {
    new Canvas(doc).moveEdgeEnd(edge, true, 40, 10, 1, 0);
    assertEquals(10, item.getSourcePort().getX(), 1e-9);
    assertEquals(0, item.getSourcePort().getY(), 1e-9);
    assertEquals(2, item.bendCount());
    assertEquals(65, item.getBend(0).getX(), 1e-9);
    assertEquals(10, item.getBend(0).getY(), 1e-9);
    assertEquals(60, item.getBend(1).getY(), 1e-9);
  }

  @Test
  void movingAHandleKeepsTheNeighbouringSegmentsOrthogonal()
  {
    item.addBend(60, 10);
    item.addBend(60, 60);
    Snapper.moveHandle(item, 1, 80, 60);
    assertEquals(80, item.getBend(0).getX(), 1e-9);
    assertEquals(80, item.getBend(1).getX(), 1e-9);
  }

  @Test
  void portStateIsReadInBothVersionsAndUnknownVersionsFail() throws Exception
  {
    Port port = new Port(3, -4);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      port.writeState(out);
      out.writeByte(0);
      out.writeByte(9);
      out.writeFloat(1);
      out.writeFloat(2);
      out.writeByte(7);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      Port copy = new Port();
      copy.readState(in);
      assertEquals("Port: (3.0,-4.0)", copy.toString());
      copy.readState(in);
      assertEquals("Port: (1.0,2.0)", copy.toString());
      assertThrows(app.io.Sentinel.class, () -> copy.readState(in));
    }
  }

  @Test
  void dragConstraintClipsAnEndOutsideTheNodeToItsOutline()
  {
    DragConstraint constraint = new DragConstraint(doc, true, true);
    constraint.anchor = edge;
    app.layout.Direction size = new app.layout.Direction(0, 0, 20, 20);
    // Inside the node: nothing to correct.
    assertNull(constraint.hitTest(size, 5, 0, 1, 0));
    // 30 to the right of the centre, moving right: pulled back onto the right side (x = +10).
    Offset clipped = constraint.hitTest(size, 30, 0, 1, 0);
    assertNotNull(clipped);
    assertEquals(10, clipped.x, 0.01);
    // A node of another size is not this end's node.
    assertNull(constraint.hitTest(new app.layout.Direction(0, 0, 30, 20), 30, 0, 1, 0));
  }

  @Test
  void portHitTestCountsOnlyOnSelectedEdges()
  {
    Port source = item.getSourcePort();
    assertEquals(false, source.contains(10, 10));
    item.setSelected(true);
    assertEquals(true, source.contains(12, 8));
  }
}
