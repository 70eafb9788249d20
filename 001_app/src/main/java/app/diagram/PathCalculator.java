package app.diagram;

import java.awt.geom.GeneralPath;

/**
 * Part of an edge implementation context that computes the drawn path of an edge.
 */
public interface PathCalculator
{
  GeneralPath calculatePath(GraphicItem item);
}
