package app.diagram;

import java.awt.Graphics2D;

/**
 * Paints selection (drag handles).
 */
class SelectionPainter extends LayerPass
{
  /**
   * Show selection.
   */
  void render( final Graphics2D p )
  { paintSelection( p );
    // Handles are painted after the selection, so they sit on top.
    paintHandles( p );
  }
}
