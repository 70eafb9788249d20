package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Offset;
import app.reflect.GraphEdge;

/**
 * Draws an edge: a polyline from the source port through the bends to the target port, cut at the
 * node outlines, with an arrow at the target.
 */
public class GraphicItem
{
  private static final DoubleArrowPainter ARROW = new DoubleArrowPainter();
  GraphEdge edge;
  Document document;
  private final Port sourcePort = new Port();
  private final Port targetPort = new Port();
  private final List bends = new ArrayList();
  private boolean visible = true;
  private boolean selected;
  private Color lineColor = Color.darkGray;

  public GraphicItem()
  {
    sourcePort.setOwner(this);
    targetPort.setOwner(this);
  }

  /**
   * True when the item's selection marks should be painted.
   */
  static boolean showsSelection(GraphicItem item, Graphics2D g)
  {
    return item != null && item.isSelected();
  }

  public GraphEdge getEdge()
  {
    return edge;
  }

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
    invalidate();
  }

  public void setLineColor(Color color)
  {
    lineColor = color;
  }

  public Port getSourcePort()
  {
    return sourcePort;
  }

  public Port getTargetPort()
  {
    return targetPort;
  }

  public Overlay getSourceNode()
  {
    return document.getOverlay(edge.getSource());
  }

  public Overlay getTargetNode()
  {
    return document.getOverlay(edge.getTarget());
  }

  public int bendCount()
  {
    return bends.size();
  }

  public Knot getBend(int i)
  {
    return (Knot) bends.get(i);
  }

  public Knot firstBend()
  {
    return bends.isEmpty() ? null : getBend(0);
  }

  public Knot lastBend()
  {
    return bends.isEmpty() ? null : getBend(bends.size() - 1);
  }

  public Knot addBend(double x, double y)
  {
    invalidate();
    Knot knot = new Knot(this, x, y);
    bends.add(knot);
    invalidate();
    return knot;
  }

  public void clearBends()
  {
    invalidate();
    bends.clear();
  }

  /**
   * Moves the bends together so that the first lies at p.
   */
  public void moveTo(Offset p)
  {
    if (bends.isEmpty()) {
      return;
    }
    double dx = p.x - firstBend().getX();
    double dy = p.y - firstBend().getY();
    for (int i = 0; i < bends.size(); i++) {
      Knot k = getBend(i);
      k.setLocation(k.getX() + dx, k.getY() + dy);
    }
  }

  /**
   * The points of the edge: port, bends, port; the ends cut at the node outlines.
   */
  List points()
  {
    List pts = new ArrayList();
    Overlay s = getSourceNode();
    Overlay t = getTargetNode();
    pts.add(new Point2D.Double(sourcePort.screenX(s), sourcePort.screenY(s)));
    for (int i = 0; i < bends.size(); i++) {
      pts.add(new Point2D.Double(getBend(i).getX(), getBend(i).getY()));
    }
    pts.add(new Point2D.Double(targetPort.screenX(t), targetPort.screenY(t)));
    Point2D first = (Point2D) pts.get(0);
    Point2D second = (Point2D) pts.get(1);
    Point2D cut = new Point2D.Double();
    if (sourcePort.intersects(s, first.getX(), first.getY(), second.getX(), second.getY(), cut)) {
      first.setLocation(cut);
    }
    Point2D last = (Point2D) pts.get(pts.size() - 1);
    Point2D before = (Point2D) pts.get(pts.size() - 2);
    if (targetPort.intersects(t, last.getX(), last.getY(), before.getX(), before.getY(), cut)) {
      last.setLocation(cut);
    }
    return pts;
  }

  public GeneralPath getPath()
  {
    List pts = points();
    GeneralPath path = new GeneralPath();
    PathPoint segment = new PathPoint();
    for (int i = 0; i < pts.size(); i++) {
      Point2D p = (Point2D) pts.get(i);
      segment.kind = (byte) (i == 0 ? 0 : 1);
      segment.pointX = p.getX();
      segment.pointY = p.getY();
      segment.appendTo(path);
    }
    return path;
  }

  public void paint(Graphics2D g)
  {
    if (!visible) {
      return;
    }
    List pts = points();
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(selected ? 2f : 1f));
    g.draw(getPath());
    Point2D a = (Point2D) pts.get(pts.size() - 2);
    Point2D b = (Point2D) pts.get(pts.size() - 1);
    double angle = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
    java.awt.geom.AffineTransform old = g.getTransform();
    g.translate(b.getX(), b.getY());
    g.rotate(angle);
    ARROW.paint(g);
    g.setTransform(old);
  }

  /**
   * Quick drawing: straight segments only, no arrow.
   */
  public void paintSloppy(Graphics2D g)
  {
    if (!visible) {
      return;
    }
    List pts = points();
    g.setColor(lineColor);
    for (int i = 1; i < pts.size(); i++) {
      g.draw(new Line2D.Double((Point2D) pts.get(i - 1), (Point2D) pts.get(i)));
    }
  }

  /**
   * Adds the edge's area to r; r with a negative width counts as empty and is replaced.
   */
  public void calcBounds(Rectangle2D r)
  {
    Rectangle2D area = getArea();
    if (r.getWidth() < 0 || r.getHeight() < 0) {
      r.setFrame(area);
    } else {
      r.add(area);
    }
  }

  /**
   * The edge's bounds, grown to cover the arrow and the selection marks.
   */
  public Rectangle2D getArea()
  {
    Rectangle2D r = getPath().getBounds2D();
    r.setFrame(r.getX() - 10, r.getY() - 10, r.getWidth() + 20, r.getHeight() + 20);
    return r;
  }

  /**
   * Repaints the current area in every view of the document.
   */
  public void invalidate()
  {
    if (document != null && edge != null && edge.getSource().getGraph() == document) {
      document.repaint(getArea());
    }
  }
}
