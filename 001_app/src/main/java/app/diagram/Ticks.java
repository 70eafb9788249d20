package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Dimension ticks: a line between two points with a short cross bar at each end.
 */
final class Ticks
{
  private Ticks()
  {
  }

  static void drawTick(Graphics2D g, double x1, double y1, double x2, double y2)
  {
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    double len = Math.hypot(x2 - x1, y2 - y1);
    if (len == 0) {
      return;
    }
    double nx = -(y2 - y1) / len * 3;
    double ny = (x2 - x1) / len * 3;
    g.draw(new Line2D.Double(x1 - nx, y1 - ny, x1 + nx, y1 + ny));
    g.draw(new Line2D.Double(x2 - nx, y2 - ny, x2 + nx, y2 + ny));
  }
}
