package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Draws an axis: a line with ten ticks.
 */
class AxisRenderer
{
  void drawAxis(Graphics2D g, int x1, int y1, int x2, int y2)
  {
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    double len = Math.hypot(x2 - x1, y2 - y1);
    if (len == 0) {
      return;
    }
    double nx = -(y2 - y1) / len * 2;
    double ny = (x2 - x1) / len * 2;
    for (int i = 0; i <= 10; i++) {
      double x = x1 + (x2 - x1) * i / 10.0;
      double y = y1 + (y2 - y1) * i / 10.0;
      g.draw(new Line2D.Double(x - nx, y - ny, x + nx, y + ny));
    }
  }
}
