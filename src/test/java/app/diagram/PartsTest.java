package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

import app.reflect.TreeNode;

class PartsTest
{
  @Test
  void angleAnchorMeasuresTurnsFromTheDocumentCentre()
  {
    Document doc = new Document();
    Graphs.node(doc, -10, -10, 20, 20);
    Overlay right = doc.getOverlay(Graphs.node(doc, 90, -10, 20, 20));
    AngleAnchor anchor = new AngleAnchor();
    anchor.update(doc);
    // Centre (50, 0); the right node lies at angle 0, which counts as three quarters of a turn.
    assertEquals(0.75, anchor.angle(right), 1e-9);
    AngleAnchor clockwise = new AngleAnchor(true);
    clockwise.update(doc);
    assertEquals(0.75, clockwise.angle(right), 1e-9);
    Overlay below = doc.getOverlay(Graphs.node(doc, 40, 90, 20, 20));
    assertEquals(1.0, anchor.angle(below), 0.05);
    assertEquals(0.5, clockwise.angle(below), 0.05);
  }

  @Test
  void pathRouterBuildsStraightPolylineOrCurvedPaths()
  {
    Document doc = new Document();
    GraphicItem item = doc.getItem(doc.createEdge(doc.createNode(), doc.createNode()));
    GraphItem edge = new GraphItem(item);
    Point2D s = new Point2D.Double(0, 0);
    Point2D t = new Point2D.Double(100, 0);
    assertEquals(PathBuilder.STRAIGHT, new PathRouter().route(edge, new ControlPoints(item), new GeneralPath(), s, t));
    item.addBend(50, 50);
    GeneralPath curve = new GeneralPath();
    assertEquals(PathBuilder.CURVED, new PathRouter().route(edge, new ControlPoints(item), curve, s, t));
    assertTrue(hasSegment(curve, PathIterator.SEG_QUADTO));
    GeneralPath poly = new GeneralPath();
    assertEquals(PathBuilder.POLYLINE, new PathRouter(false).route(edge, new ControlPoints(item), poly, s, t));
    assertFalse(hasSegment(poly, PathIterator.SEG_QUADTO));
  }

  private static boolean hasSegment(GeneralPath path, int kind)
  {
    for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
      if (it.currentSegment(new double[6]) == kind) {
        return true;
      }
    }
    return false;
  }

  @Test
  void animationParamsDriveChannelsAndScalesTogether()
  {
    LerpValue first = new LerpValue(10, 20);
    Axis channel = new Axis(false);
    AnimationParams params = new AnimationParams(new Axis(true), channel, first, Ratio.ONE);
    params.setProgress(0.25);
    assertEquals(12.5, first.getValue(), 1e-9);
    assertEquals(0.75, channel.getValue(), 1e-9);
    assertEquals(1.0, Ratio.ONE.getX(), 1e-9);
  }

  @Test
  void elementRemoverDetachesAndClearsOnlyItsOwnHost()
  {
    DiagramHost host = new DiagramHost() {};
    Document doc = new Document();
    doc.attachTo(host);
    doc.setOwner(host);
    Document other = new Document();
    other.setOwner(new DiagramHost() {});
    ElementRemover remover = new ElementRemover(host);
    remover.detach(doc);
    remover.detach(other);
    assertFalse(doc.isAttachedTo(host));
    assertNull(doc.getOwner());
    assertTrue(other.getOwner() != null);
  }

  @Test
  void delayedPressMarksTheNodeUnderThePointer()
  {
    Document doc = new Document();
    TreeNode n = Graphs.node(doc, 0, 0, 20, 20);
    Canvas canvas = new Canvas(doc);
    canvas.setSize(100, 100);
    canvas.setCenter(50, 50);
    DragController controller = new DragController(canvas);
    DragController.setPending(controller, new java.awt.Point(10, 10));
    new DragListener(controller).actionPerformed(null);
    assertTrue(doc.isSelected(n));
    assertNull(DragController.getPending(controller));
  }

  @Test
  void selectionOverlayBoundsGrowByTheSelectionFrame()
  {
    Document doc = new Document();
    TreeNode n = Graphs.node(doc, 0, 0, 20, 20);
    GraphEditor editor = new GraphEditor(doc);
    editor.select(n);
    SelectionOverlay overlay = new SelectionOverlay(editor);
    Graphs.node(overlay, 0, 0, 20, 20);
    assertEquals(new Rectangle(-4, -4, 28, 28), overlay.getBounds());
    editor.setLabelSelectionEnabled(true);
    assertEquals(new Rectangle(-4, -4, 28, 38), overlay.getBounds());
    editor.setShowingSelection(false);
    assertEquals(new Rectangle(0, 0, 20, 20), overlay.getBounds());
  }
}
