package app.diagram;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Shared strokes.
 */
final class LineStyles
{
  static final Stroke ARROW_STROKE = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

  private LineStyles()
  {
  }
}
