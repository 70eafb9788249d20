package app.diagram;

import java.awt.Graphics2D;

/**
 * Paints edge labels.
 */
class LabelPainter extends LayerPass
{
  /**
   * Paints labels.
   */
  void render( final Graphics2D p )
  { paintLabels( p );
  }
}
