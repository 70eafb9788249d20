package app.diagram;

import java.awt.geom.GeneralPath;

/**
 * The edge's own polyline path.
 */
class DefaultPathCalculator implements PathCalculator
{
  public GeneralPath calculatePath(GraphicItem item)
  {
    return item.getPath();
  }
}
