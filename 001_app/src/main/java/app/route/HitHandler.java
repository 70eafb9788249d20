package app.route;

import app.geom.Offset;

/**
 * Corrects an edge end offset (x, y) moving in direction (dx, dy) against a node of the given size;
 * null means no correction.
 */
public interface HitHandler
{
  Offset hitTest(Direction node, double x, double y, double dx, double dy);
}
