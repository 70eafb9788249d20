package app.diagram;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The guides of a gap-repeating snap line next to one node box.
 */
final class GuideLineSegment implements Paintable
{
  private final GuideLine guide;
  private final Rectangle2D bounds;

  GuideLineSegment(GuideLine guide, Rectangle2D bounds)
  {
    this.guide = guide;
    this.bounds = bounds;
  }

  public void paint(Graphics2D g)
  {
    guide.drawGuides(g, bounds);
  }

  public Rectangle getBounds()
  {
    return guide.getDirtyRegion(bounds);
  }
}
