/*
 * Paints a GraphicItem or an Overlay on a numbered layer.
 */
package app.diagram;

import java.awt.Graphics2D;

interface LayerPainter {
  void paint(Graphics2D g, int layer, GraphicItem item);
  void paint(Graphics2D g, int layer, Overlay overlay);
}
