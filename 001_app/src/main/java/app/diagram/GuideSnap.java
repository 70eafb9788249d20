package app.diagram;

import app.geom.Offset;

/**
 * A plain snap line: alignment with a node or centring between two nodes.
 */
class GuideSnap extends Annotation
{
  GuideSnap(byte orientation, byte side, Offset position, double start, double extent, Object key, double weight)
  {
    super(orientation, side, position, start, extent, key, weight);
  }
}
