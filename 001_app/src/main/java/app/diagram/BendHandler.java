package app.diagram;

/**
 * Part of an edge implementation context that moves the bends of an edge.
 */
public interface BendHandler
{
  void moveBend(GraphicItem item, int index, double x, double y);
}
