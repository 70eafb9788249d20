package app.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.model.ModelEvent;

class ViewTest
{
  /**
   * A view that records the world areas it is asked to repaint.
   */
  static final class RecordingCanvas extends Canvas
  {
    final List areas = new ArrayList();

    RecordingCanvas(Document doc)
    {
      super(doc);
      setSize(200, 100);
    }

    public void repaintArea(double x, double y, double w, double h)
    {
      areas.add(new Rectangle2D.Double(x, y, w, h));
    }
  }

  @Test
  void viewConvertsBetweenViewAndWorldCoordinates()
  {
    Canvas canvas = new Canvas();
    canvas.setSize(200, 100);
    canvas.setCenter(50, 20);
    canvas.setZoom(2);
    assertEquals(0, canvas.toWorldX(0), 1e-9);
    assertEquals(-5, canvas.toWorldY(0), 1e-9);
    assertEquals(150, canvas.toViewX(75));
    assertEquals(new Point2D.Double(0, -5), canvas.getViewPosition());
  }

  @Test
  void navigateActionPansByTheStepInScreenPixels()
  {
    Canvas canvas = new Canvas();
    canvas.setZoom(2);
    DiagramActions actions = new DiagramActions(canvas);
    actions.createNavigateAction((byte) 4).actionPerformed(new ActionEvent(canvas, 0, null));
    assertEquals(10, canvas.getCenter().getX(), 1e-9);
    actions.createNavigateAction((byte) 1).actionPerformed(new ActionEvent(canvas, 0, null));
    assertEquals(-10, canvas.getCenter().getY(), 1e-9);
    actions.setScaled(false);
    actions.createNavigateAction((byte) 2).actionPerformed(new ActionEvent(canvas, 0, null));
    assertEquals(10, canvas.getCenter().getY(), 1e-9);
    actions.createZoomOutAction().actionPerformed(new ActionEvent(canvas, 0, null));
    assertEquals(1, canvas.getZoom(), 1e-9);
  }

  @Test
  void zoomAnimationMovesZoomAndCentreToTheTarget()
  {
    Canvas canvas = new Canvas();
    ViewAnimation animation = new ViewAnimation(canvas, 3, new Point2D.Double(100, 40));
    animation.captureStart();
    animation.interpolate(0.5);
    assertEquals(2, canvas.getZoom(), 1e-9);
    assertEquals(new Point2D.Double(50, 20), canvas.getCenter());
    app.anim.Animator.play(animation);
    assertEquals(3, canvas.getZoom(), 1e-9);
  }

  @Test
  void autoScrollMovesTheViewPositionByAThirdOfTheDelta()
  {
    Canvas canvas = new Canvas();
    canvas.setSize(100, 100);
    canvas.setZoom(2);
    PanController pan = new PanController(canvas);
    pan.startAutoScroll(null, 12, -6);
    pan.stopAutoScroll();
    Point2D before = canvas.getViewPosition();
    pan.startAutoScroll(null, 12, -6);
    pan.step();
    pan.stopAutoScroll();
    assertEquals(before.getX() + 2, canvas.getViewPosition().getX(), 1e-9);
    assertEquals(before.getY() - 1, canvas.getViewPosition().getY(), 1e-9);
  }

  @Test
  void overlayManagerRepaintsOnlyAroundWhatItTracks()
  {
    RecordingCanvas canvas = new RecordingCanvas(new Document());
    canvas.setCenter(100, 50);
    OverlayManager manager = new OverlayManager(canvas);
    CompositeShape shape = new CompositeShape();
    shape.add(new UnitAxisPainter(new AxisRenderer()));
    manager.addShape(shape);
    manager.redraw();
    assertTrue(canvas.areas.isEmpty());
    manager.redraw();
    Rectangle2D area = (Rectangle2D) canvas.areas.get(0);
    // Shape (0,0,100,100) cut to the visible world (0,0,200,100) and grown by 10.
    assertEquals(new Rectangle2D.Double(-10, -10, 120, 120), area);
    manager.onEvent(new ModelEvent(4, null));
    manager.redraw();
    assertEquals(1, canvas.areas.size());
  }

  @Test
  void compositeBoundsAreTheUnionAndEmptyIsNegative()
  {
    CompositeShape shape = new CompositeShape();
    assertEquals(-1, shape.getBounds().width);
    shape.add(new UnitAxisPainter(new AxisRenderer()));
    shape.add(new BoundedPainter(new GraphicItem()
    {
      public void calcBounds(Rectangle2D r)
      {
        r.setFrame(150, 20, 10, 10);
      }
    }));
    assertEquals(new Rectangle(0, 0, 160, 100), shape.getBounds());
  }

  @Test
  void canvasPaintsNodeShapesAndTheSelectionFrameOnTop()
  {
    Document doc = new Document();
    app.reflect.TreeNode n = Graphs.node(doc, 0, 0, 40, 20);
    doc.getOverlay(n).setFillColor(Color.red);
    doc.setSelected(n, true);
    Canvas canvas = new Canvas(doc);
    canvas.setSize(100, 100);
    canvas.setCenter(20, 10);
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    canvas.paint(g);
    g.dispose();
    assertEquals(Color.red.getRGB(), image.getRGB(50, 50));
    // The frame runs 3 outside the node's left side, at x 27 in the view.
    int frame = image.getRGB(27, 50);
    assertTrue((frame & 0xff) > ((frame >> 16) & 0xff));
  }

  @Test
  void toolbarActionRunsTheCommandUnderItsName()
  {
    int[] runs = new int[1];
    javax.swing.Action a = new DiagramActions(new Canvas()).createToolbarAction("layout", () -> runs[0]++);
    a.actionPerformed(new java.awt.event.ActionEvent(this, 0, "layout"));
    assertEquals(1, runs[0]);
  }

  @Test
  void magnifierShowsTheGraphUnderItEnlarged()
  {
    Document doc = new Document();
    Overlay node = doc.getOverlay(Graphs.node(doc, 0, 0, 10, 10));
    node.setFillColor(Color.red);
    Canvas canvas = new Canvas(doc);
    canvas.setSize(100, 100);
    canvas.setCenter(50, 50);
    ViewController controller = new ViewController(canvas);
    controller.showMagnifier(5, 5, 4, 40);
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < 2; i++) {
      Graphics2D g = image.createGraphics();
      canvas.paint(g);
      g.dispose();
    }
    // 14 pixels from the node centre lies outside the node, but inside it at four times the size.
    assertEquals(Color.red.getRGB(), image.getRGB(19, 5));
  }

  @Test
  void rotatedViewTurnsTheBoundsOfItsDrawable()
  {
    RotatedView view = new RotatedView(new UnitAxisPainterDrawable(), false);
    ((app.value.Measure) view.getRotation()).setX(0);
    ((app.value.Measure) view.getRotation()).setY(1);
    Rectangle r = view.getBounds();
    assertEquals(new Rectangle(25, -25, 50, 100), r);
  }

  /**
   * A 100 by 50 drawable.
   */
  static final class UnitAxisPainterDrawable implements Drawable
  {
    public void draw(Graphics2D g)
    {
    }

    public void paint(Graphics2D g)
    {
    }

    public Rectangle getBounds()
    {
      return new Rectangle(0, 0, 100, 50);
    }
  }
}
