package app.diagram;

import java.awt.Graphics2D;

/**
 * Paints single edges and nodes by layer: layer 0 is the full drawing, any other layer the quick
 * one (edges as plain lines; nodes are always drawn in full).
 */
class GraphRenderer
{
  void renderItem(Graphics2D g, int layer, GraphicItem item)
  {
    if (layer == 0) {
      item.paint(g);
    } else {
      item.paintSloppy(g);
    }
  }

  void render(Graphics2D g, int layer, Overlay overlay)
  {
    overlay.paint(g);
  }
}
