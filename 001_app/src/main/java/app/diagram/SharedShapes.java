package app.diagram;

import java.awt.geom.Rectangle2D;

/**
 * Scratch shapes for painting, one set per thread.
 */
final class SharedShapes
{
  private static final ThreadLocal SHAPES = ThreadLocal.withInitial(SharedShapes::new);

  final Rectangle2D.Double rect = new Rectangle2D.Double();

  static SharedShapes get()
  {
    return (SharedShapes) SHAPES.get();
  }
}
