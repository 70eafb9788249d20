package app.diagram;

import app.geom.Offset;

/**
 * Snap line that repeats the gap between two nodes on the far side of one of them.
 */
class NodeSnap extends GuideLine
{
  NodeSnap(byte orientation, byte side, Offset position, double start, double extent, Object key, double weight,
      double startEdge, double endEdge, double edge)
  {
    super(orientation, side, position, start, extent, key, weight, startEdge, endEdge, edge);
  }
}
