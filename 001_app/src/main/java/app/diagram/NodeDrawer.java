package app.diagram;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import app.reflect.TreeNode;
import x.geom.Point2;
import x.reflect.Style;

/**
 * Draws the shape of a node at other points (ghosts while moving), with an optional highlight box.
 */
class NodeDrawer
{
  private final Document document;
  private boolean showHighlight = true;
  Rectangle2D highlighted;

  NodeDrawer(Document document)
  {
    this.document = document;
  }

  static boolean showsHighlight(NodeDrawer drawer)
  {
    return drawer.showHighlight;
  }

  static Rectangle highlightBounds(NodeDrawer drawer)
  {
    Rectangle r = drawer.highlighted.getBounds();
    r.grow(2, 2);
    return r;
  }

  void setShowHighlight(boolean show)
  {
    showHighlight = show;
  }

  /**
   * The node's box with its centre at p.
   */
  void drawNodeAt(Graphics2D g, Point2 p, TreeNode node, Style style)
  {
    Overlay o = document.getOverlay(node);
    Rectangle2D.Double box = new Rectangle2D.Double(p.x - o.getWidth() / 2, p.y - o.getHeight() / 2, o.getWidth(), o.getHeight());
    g.setColor(style.fill);
    g.fill(box);
    g.setColor(style.line);
    g.draw(box);
  }

  void drawHighlight(Graphics2D g, Rectangle2D box)
  {
    g.setColor(Color.orange);
    g.setStroke(new BasicStroke(2f));
    g.draw(new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
  }

  /**
   * A paintable that draws node at every point of the list.
   */
  Paintable createLayer(x.reflect.Listeners points, TreeNode node, Style style)
  {
    Overlay o = document.getOverlay(node);
    Rectangle2D bounds = null;
    for (x.reflect.Cursor c = points.cursor(); c.hasCurrent(); c.next()) {
      Point2 p = (Point2) c.current();
      Rectangle2D b = new Rectangle2D.Double(p.x - o.getWidth() / 2 - 1, p.y - o.getHeight() / 2 - 1, o.getWidth() + 2, o.getHeight() + 2);
      if (bounds == null) {
        bounds = b;
      } else {
        bounds.add(b);
      }
    }
    return new NodeLayer(this, points, bounds == null ? new Rectangle2D.Double() : bounds, node, style);
  }
}
