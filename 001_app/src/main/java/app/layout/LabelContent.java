package app.layout;

import java.awt.geom.Dimension2D;

/**
 * What a label shows; only its size matters to a layout.
 */
public interface LabelContent
{
  Dimension2D getSize();
}
