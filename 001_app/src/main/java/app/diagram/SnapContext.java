package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.geom.Offset;
import app.reflect.NodeCursor;
import app.reflect.TreeNode;
import x.geom.Point2;
import x.util.KeyFactory;

/**
 * Snap lines while nodes are moved: when a drag starts, lines are collected from the nodes that stay
 * (their edges and centres, and gap and centre lines for every pair of them); snap() then moves the
 * dragged point so that the dragged box lies on the nearest line of each direction, within the snap
 * distance. The lines that snapped last are drawn in the view by the drawable of getSnapLineDrawable().
 */
class SnapContext
{
  private double margin = 10;
  private double snapDistance = 5;
  private boolean gaps = true;
  private boolean centers = true;
  private Canvas view;
  private Offset start;
  private app.geom.Rect box;
  final List nodeLines = new ArrayList();
  final List segmentLines = new ArrayList();
  final List active = new ArrayList();
  private final Drawable painter = new Drawable()
  {
    public void paint(Graphics2D g)
    {
      draw(g);
    }

    public void draw(Graphics2D g)
    {
      Graphics2D g2 = (Graphics2D) g.create();
      g2.setColor(Color.red);
      g2.setStroke(new BasicStroke(1f));
      Rectangle2D moved = movedBox();
      for (int i = 0; i < active.size(); i++) {
        Annotation a = (Annotation) active.get(i);
        a.paint(g2);
        if (moved != null) {
          a.drawGuides(g2, moved);
        }
      }
      g2.dispose();
    }

    public Rectangle getBounds()
    {
      Rectangle r = new Rectangle(0, 0, -1, -1);
      Rectangle2D moved = movedBox();
      for (int i = 0; i < active.size(); i++) {
        Rectangle d = ((Annotation) active.get(i)).getDirtyRegion(moved != null ? moved : new Rectangle2D.Double());
        r = r.width < 0 ? d : r.union(d);
      }
      return r;
    }
  };
  private Offset last;

  static double snapLineMargin(SnapContext s)
  {
    return s.margin;
  }

  static boolean snapsToGaps(SnapContext s)
  {
    return s.gaps;
  }

  static boolean snapsToCenters(SnapContext s)
  {
    return s.centers;
  }

  void setSnapsToGaps(boolean gaps)
  {
    this.gaps = gaps;
  }

  void setSnapsToCenters(boolean centers)
  {
    this.centers = centers;
  }

  void setSnapDistance(double distance)
  {
    snapDistance = distance;
  }

  void setView(Canvas view)
  {
    this.view = view;
  }

  /**
   * The drawable that shows the lines found by the last snap.
   */
  Drawable getSnapLineDrawable()
  {
    return painter;
  }

  List getActiveLines()
  {
    return active;
  }

  /**
   * Starts a drag at start, moving the given nodes (and edges) whose united box is box; the
   * nodes in the set stay out of the snap lines as well.
   */
  void startDrag(Offset start, List movingNodes, List movingEdges, Set ignored, app.geom.Rect box)
  {
    this.start = start;
    this.last = start;
    this.box = box;
    nodeLines.clear();
    segmentLines.clear();
    active.clear();
    view.removeDrawable(painter);
    view.addDrawable(painter);
    Document doc = view.getGraph();
    List fixed = new ArrayList();
    for (NodeCursor c = doc.nodeCursor(); c.isValid(); c.advance()) {
      if (!movingNodes.contains(c.current()) && !ignored.contains(c.current())) {
        fixed.add(c.current());
      }
    }
    for (int i = 0; i < fixed.size(); i++) {
      addNodeLines(doc, (TreeNode) fixed.get(i));
    }
    SnapPairVisitor horizontal = new HorizontalSnapper(this, doc, nodeLines, segmentLines);
    SnapPairVisitor vertical = new VerticalSnapper(this, doc, nodeLines, segmentLines);
    for (int i = 0; i < fixed.size(); i++) {
      for (int j = i + 1; j < fixed.size(); j++) {
        TreeNode a = (TreeNode) fixed.get(i);
        TreeNode b = (TreeNode) fixed.get(j);
        Rect ra = doc.boundsOf(a);
        Rect rb = doc.boundsOf(b);
        double fromY = Math.max(ra.getY(), rb.getY());
        double toY = Math.min(ra.getY() + ra.getHeight(), rb.getY() + rb.getHeight());
        if (toY > fromY) {
          horizontal.visit(a, b, false, fromY, toY);
        }
        double fromX = Math.max(ra.getX(), rb.getX());
        double toX = Math.min(ra.getX() + ra.getWidth(), rb.getX() + rb.getWidth());
        if (toX > fromX) {
          vertical.visit(a, b, false, fromX, toX);
        }
      }
    }
  }

  private void addNodeLines(Document doc, TreeNode node)
  {
    Rect r = doc.boundsOf(node);
    double cx = r.getX() + r.getWidth() / 2;
    double cy = r.getY() + r.getHeight() / 2;
    double top = r.getY() - margin;
    double bottom = r.getY() + r.getHeight() + margin;
    double left = r.getX() - margin;
    double right = r.getX() + r.getWidth() + margin;
    Object key = KeyFactory.create(node, "edges");
    nodeLines.add(new GuideSnap((byte) 1, (byte) 4, new Point2(r.getX(), cy), top, bottom, key, 0.5));
    nodeLines.add(new GuideSnap((byte) 1, (byte) 8, new Point2(r.getX() + r.getWidth(), cy), top, bottom, key, 0.5));
    nodeLines.add(new ArrowLine((byte) 1, new Point2(cx, cy), top, bottom));
    nodeLines.add(new GuideSnap((byte) 0, (byte) 1, new Point2(cx, r.getY()), left, right, key, 0.5));
    nodeLines.add(new GuideSnap((byte) 0, (byte) 2, new Point2(cx, r.getY() + r.getHeight()), left, right, key, 0.5));
    nodeLines.add(new ArrowLine((byte) 0, new Point2(cx, cy), left, right));
  }

  private Rectangle2D movedBox()
  {
    if (box == null || last == null) {
      return null;
    }
    return new Rectangle2D.Double(box.x + last.x - start.x, box.y + last.y - start.y, box.width, box.height);
  }

  /**
   * The dragged point moved so that the dragged box lies on the nearest line of each direction;
   * with no drag started (or after reset) the point stays as it is.
   */
  Offset snap(Offset p)
  {
    active.clear();
    if (box == null) {
      return p;
    }
    double bx = box.x + p.x - start.x;
    double by = box.y + p.y - start.y;
    Annotation bestX = null;
    Annotation bestY = null;
    double dx = 0;
    double dy = 0;
    for (int i = 0; i < nodeLines.size(); i++) {
      Annotation a = (Annotation) nodeLines.get(i);
      double d = a.getCoordinate() - sideOf(a, bx, by);
      if (Math.abs(d) > snapDistance) {
        continue;
      }
      if (a.getOrientation() == 1) {
        if (better(a, d, bestX, dx)) {
          bestX = a;
          dx = d;
        }
      } else if (better(a, d, bestY, dy)) {
        bestY = a;
        dy = d;
      }
    }
    if (bestX != null) {
      active.add(bestX);
    }
    if (bestY != null) {
      active.add(bestY);
    }
    last = new Offset(p.x + dx, p.y + dy);
    return last;
  }

  private static boolean better(Annotation a, double d, Annotation best, double bestD)
  {
    if (best == null) {
      return true;
    }
    if (Math.abs(d) != Math.abs(bestD)) {
      return Math.abs(d) < Math.abs(bestD);
    }
    return a.getWeight() > best.getWeight();
  }

  private double sideOf(Annotation a, double bx, double by)
  {
    switch (a.getSide()) {
      case 1:
        return by;
      case 2:
        return by + box.height;
      case 4:
        return bx;
      case 8:
        return bx + box.width;
      default:
        return a.getOrientation() == 1 ? bx + box.width / 2 : by + box.height / 2;
    }
  }

  void reset()
  {
    if (view != null) {
      view.removeDrawable(painter);
    }
    active.clear();
    nodeLines.clear();
    segmentLines.clear();
    box = null;
    start = null;
    last = null;
  }

  Collection getLines()
  {
    return nodeLines;
  }
}
