package app.algo;

import java.awt.geom.Rectangle2D;

import app.geom.Rect;

/**
 * Converts AWT rectangles to geometry rectangles.
 */
public final class BoundsConverter
{
  private BoundsConverter()
  {
  }

  public static Rect convert(Rectangle2D r)
  {
    return new Rect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }
}
