package app.diagram;

import app.reflect.EdgeIterator;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Hands out the in-edges of a node whose sources were already visited.
 */
final class TrailStep implements Advancer
{
  private final Diagram diagram;
  private final EdgeIterator edges;

  TrailStep(Diagram diagram, TreeNode node)
  {
    this.diagram = diagram;
    edges = node.inEdges();
  }

  public boolean advance()
  {
    while (edges.ok() && diagram.pending.isEmpty()) {
      GraphEdge edge = edges.edge();
      if (diagram.visited.get(edge.source().index())) {
        diagram.emitEdge(edge);
      }
      edges.next();
    }
    return !edges.ok();
  }
}
