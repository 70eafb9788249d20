package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.geom.Offset;

/**
 * A snap line. Orientation 1 is a vertical line at the position's x, any other value a horizontal
 * line at its y; it is drawn from start to extent along its direction. The side tells which part of
 * a moved node snaps to it: 1 top, 2 bottom, 4 left, 8 right, 16 centre. Lines of more weight win
 * when two are equally near.
 */
abstract class Annotation
{
  private final byte orientation;
  private final byte side;
  private final Offset position;
  private final double start;
  private final double extent;
  private final Object key;
  private final double weight;

  Annotation(byte orientation, byte side, Offset position, double start, double extent, Object key, double weight)
  {
    this.orientation = orientation;
    this.side = side;
    this.position = position;
    this.start = start;
    this.extent = extent;
    this.key = key;
    this.weight = weight;
  }

  byte getOrientation()
  {
    return orientation;
  }

  byte getSide()
  {
    return side;
  }

  Offset getPosition()
  {
    return position;
  }

  double getStart()
  {
    return start;
  }

  double getExtent()
  {
    return extent;
  }

  Object getKey()
  {
    return key;
  }

  double getWeight()
  {
    return weight;
  }

  /**
   * The coordinate across the line: x for a vertical line, y for a horizontal one.
   */
  double getCoordinate()
  {
    return orientation == 1 ? position.x : position.y;
  }

  public void paint(Graphics2D g)
  {
    if (orientation == 1) {
      g.draw(new Line2D.Double(position.x, start, position.x, extent));
    } else {
      g.draw(new Line2D.Double(start, position.y, extent, position.y));
    }
    drawMarker(g, position.x, position.y);
  }

  /**
   * The area to repaint when the line is shown next to a node with the given bounds.
   */
  public Rectangle getDirtyRegion(Rectangle2D bounds)
  {
    Rectangle2D.Double r = orientation == 1
        ? new Rectangle2D.Double(position.x, start, 0, extent - start)
        : new Rectangle2D.Double(start, position.y, extent - start, 0);
    r.add(bounds);
    Rectangle region = r.getBounds();
    region.grow(20, 20);
    return region;
  }

  /**
   * Draws the line on until it also spans a node with the given bounds.
   */
  public void drawGuides(Graphics2D g, Rectangle2D bounds)
  {
    if (orientation == 1) {
      g.draw(new Line2D.Double(position.x, Math.min(start, bounds.getY()), position.x,
          Math.max(extent, bounds.getY() + bounds.getHeight())));
    } else {
      g.draw(new Line2D.Double(Math.min(start, bounds.getX()), position.y,
          Math.max(extent, bounds.getX() + bounds.getWidth()), position.y));
    }
  }

  void drawMarker(Graphics2D g, double x, double y)
  {
    g.draw(new Line2D.Double(x - 4, y - 4, x + 4, y + 4));
    g.draw(new Line2D.Double(x - 4, y + 4, x + 4, y - 4));
  }
}
