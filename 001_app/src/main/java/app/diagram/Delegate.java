package app.diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.geom.Offset;
import app.layout.Direction;
import app.layout.Layout;
import app.layout.Route;
import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.NodeCursor;
import app.reflect.TreeNode;

/**
 * The working part of a Connector: morphs the view's document from the drawing it had when the
 * morph was set up (or last marked dirty) to a layout. Node boxes move with the progress; edges get
 * their new routes at the end. A disabled morph does nothing; one that is not animated jumps to the
 * end. A target node keeps its place on the screen while the rest moves.
 */
final class Delegate
{
  final Canvas canvas;
  final Document document;
  private final Layout layout;
  private final Connector owner;
  private final Map startBoxes = new HashMap();
  private boolean visible;
  private boolean selected;
  private boolean enabled = true;
  private boolean animated = true;
  private long duration;
  private TreeNode target;

  Delegate(Canvas canvas, Layout layout, Connector owner)
  {
    this.canvas = canvas;
    this.document = canvas.getGraph();
    this.layout = layout;
    this.owner = owner;
    capture();
  }

  private void capture()
  {
    startBoxes.clear();
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      Overlay o = document.getOverlay(c.current());
      Direction to = layout.getNodeLayout(c.current());
      if (to != null) {
        startBoxes.put(c.current(), new LerpValue[] {new LerpValue(o.getX(), to.getX()), new LerpValue(o.getY(), to.getY()),
            new LerpValue(o.getWidth(), to.getWidth()), new LerpValue(o.getHeight(), to.getHeight())});
      }
    }
  }

  void setProgress(double t)
  {
    if (!enabled) {
      return;
    }
    if (!animated) {
      t = 1.0;
    }
    double tx = 0;
    double ty = 0;
    if (target != null && document.contains(target)) {
      tx = document.getOverlay(target).getCenterX();
      ty = document.getOverlay(target).getCenterY();
    }
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      LerpValue[] box = (LerpValue[]) startBoxes.get(c.current());
      if (box == null) {
        continue;
      }
      for (int i = 0; i < box.length; i++) {
        box[i].setProgress(t);
      }
      document.getOverlay(c.current()).setFrame(box[0].getValue(), box[1].getValue(), box[2].getValue(), box[3].getValue());
    }
    if (t >= 1.0) {
      for (EdgeCursor c = document.edgeCursor(); c.isValid(); c.advance()) {
        LayoutExecutor.applyRoute(document.getItem(c.current()), layout.getRoute(c.current()));
      }
    }
    if (target != null && document.contains(target)) {
      java.awt.geom.Point2D center = canvas.getCenter();
      canvas.setCenter(center.getX() + document.getOverlay(target).getCenterX() - tx,
          center.getY() + document.getOverlay(target).getCenterY() - ty);
    }
  }

  void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  void setDuration(long duration)
  {
    this.duration = duration;
  }

  void setTarget(TreeNode target)
  {
    this.target = target;
  }

  void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  void setAnimated(boolean animated)
  {
    this.animated = animated;
  }

  /**
   * A dirty morph starts again from the current drawing.
   */
  void setDirty(boolean dirty)
  {
    if (dirty) {
      capture();
    }
  }

  void refresh()
  {
    canvas.refresh();
  }

  void dispose()
  {
    startBoxes.clear();
  }
}
