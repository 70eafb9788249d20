package app.diagram;

import app.geom.Offset;

/**
 * Snap line in the middle of the gap between two nodes; the gap's two edges are given.
 */
class SegmentSnap extends BoundedGuide
{
  SegmentSnap(byte orientation, byte side, Offset position, double start, double extent, Object key, double weight,
      double startEdge, double endEdge)
  {
    super(orientation, side, position, start, extent, key, weight, startEdge, endEdge);
  }
}
