package app.diagram;

import java.awt.Graphics2D;

/**
 * Painter for background shapes.
 */
class ShapePainter extends LayerPass
{
  /**
   * Paint requested stuff.
   */
  void render( final Graphics2D p )
  { paintLabels( p );
    // Labels are painted first, so shapes draw over them.
    paintShapes( p );
  }
}
