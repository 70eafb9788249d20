package app.diagram;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the preview of a dragged node, half transparent; the preview lives in its own document.
 */
final class PreviewPainter implements Drawable
{
  final Document graph = new Document();
  private final GraphDropListener owner;

  PreviewPainter(GraphDropListener owner)
  {
    this.owner = owner;
  }

  public void draw(Graphics2D g)
  {
    paint(g);
  }

  public void paint(Graphics2D g)
  {
    Composite old = g.getComposite();
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
    graph.paintGraph(g);
    g.setComposite(old);
  }

  public Rectangle getBounds()
  {
    return graph.getBoundingBox();
  }
}
