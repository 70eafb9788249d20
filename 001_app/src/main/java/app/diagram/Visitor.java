package app.diagram;

import app.reflect.GraphNode;

/**
 * Visits graphs.
 */
interface Visitor
{
  void detach(GraphNode node);
}
