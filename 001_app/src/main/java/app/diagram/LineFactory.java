/*
 * Builds a Line from bounds, a node, a position and a direction.
 */
package app.diagram;

public interface LineFactory
{
  Line create(Rect bounds, Node node, double x, double y, Direction direction);
}
