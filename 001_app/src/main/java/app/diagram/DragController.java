package app.diagram;

import java.awt.Point;

import javax.swing.Timer;

import app.reflect.NodeCursor;

/**
 * Applies presses and releases after a short delay: a pointer position is kept as pending, and when
 * the timer fires the node under it is marked.
 */
class DragController
{
  private final Canvas view;
  private final DragTarget target;
  private Point pending;
  final Timer timer;

  DragController(Canvas view)
  {
    this.view = view;
    target = new DragTarget(view);
    timer = new Timer(200, new DragListener(this));
    timer.setRepeats(false);
  }

  static Point getPending(DragController c)
  {
    return c.pending;
  }

  static void setPending(DragController c, Point p)
  {
    c.pending = p;
  }

  static DragTarget getTarget(DragController c)
  {
    return c.target;
  }

  /**
   * Keeps the view position as pending and restarts the timer.
   */
  void schedule(int x, int y)
  {
    pending = new Point(x, y);
    timer.restart();
  }

  /**
   * The topmost node under the view position (x, y), for both press and release.
   */
  DragEvent createEvent(int x, int y)
  {
    double wx = view.toWorldX(x);
    double wy = view.toWorldY(y);
    Overlay hit = null;
    Document doc = view.getGraph();
    for (NodeCursor c = doc.nodeCursor(); c.isValid(); c.advance()) {
      if (doc.getOverlay(c.current()).contains(wx, wy)) {
        hit = doc.getOverlay(c.current());
      }
    }
    return new DragEvent(hit, hit);
  }
}
