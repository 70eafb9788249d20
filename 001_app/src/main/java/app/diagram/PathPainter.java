/*
 * Paints a route's computed path onto a Graphics2D for a canvas.
 */
package app.diagram;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface PathPainter
{
  void paint(Canvas canvas, Route route, GeneralPath path, Graphics2D g2);
}
