package app.diagram;

import app.reflect.EdgeIterator;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Hands out the out-edges of a node whose targets were already visited.
 */
final class NodeStep implements Advancer
{
  private final Diagram diagram;
  private final EdgeIterator edges;

  NodeStep(Diagram diagram, TreeNode node)
  {
    this.diagram = diagram;
    edges = node.outEdges();
  }

  public boolean advance()
  {
    while (edges.ok() && diagram.pending.isEmpty()) {
      GraphEdge edge = edges.edge();
      if (diagram.visited.get(edge.target().index())) {
        diagram.emitEdge(edge);
      }
      edges.next();
    }
    return !edges.ok();
  }
}
