package app.layout;

import app.geom.Rect;

/**
 * Where a label was placed.
 */
public interface LabelGeometry
{
  Rect getBounds();
}
