package app.layout;

import java.awt.geom.Dimension2D;

/**
 * Places a label of a given size at a node box or along an edge route.
 */
public interface LabelModel
{
  LabelGeometry locate(Dimension2D size, Direction node, Object parameter);

  LabelGeometry locate(Dimension2D size, Route route, Direction source, Direction target, Object parameter);
}
