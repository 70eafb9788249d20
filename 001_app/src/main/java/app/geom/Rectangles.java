package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Rectangle arithmetic in which a negative width or height means "empty".
 */
public final class Rectangles
{
  private Rectangles()
  {
  }

  /**
   * Stores the union of a and b in dest (which may be a or b). An empty rectangle adds nothing.
   */
  public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest)
  {
    boolean emptyA = a.getWidth() < 0 || a.getHeight() < 0;
    boolean emptyB = b.getWidth() < 0 || b.getHeight() < 0;
    if (emptyA && emptyB) {
      dest.setRect(0, 0, -1, -1);
    } else if (emptyA) {
      dest.setRect(b);
    } else if (emptyB) {
      dest.setRect(a);
    } else {
      double x1 = Math.min(a.getX(), b.getX());
      double y1 = Math.min(a.getY(), b.getY());
      double x2 = Math.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
      double y2 = Math.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());
      dest.setRect(x1, y1, x2 - x1, y2 - y1);
    }
  }

  /**
   * Stores the intersection of a and b in dest; no overlap gives an empty rectangle.
   */
  public static void intersect(Rectangle2D a, Rectangle2D b, Rectangle2D dest)
  {
    double x1 = Math.max(a.getX(), b.getX());
    double y1 = Math.max(a.getY(), b.getY());
    double x2 = Math.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
    double y2 = Math.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());
    if (a.getWidth() < 0 || b.getWidth() < 0 || x2 < x1 || y2 < y1) {
      dest.setRect(0, 0, -1, -1);
    } else {
      dest.setRect(x1, y1, x2 - x1, y2 - y1);
    }
  }

  /**
   * Stores in dest the integer bounds of the box (x, y, w, h) after the transform.
   */
  public static void transformBounds(double x, double y, double w, double h, AffineTransform t, Rectangle dest)
  {
    dest.setBounds(t.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds());
  }
}
