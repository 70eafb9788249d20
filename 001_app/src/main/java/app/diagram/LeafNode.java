package app.diagram;

import app.reflect.EdgeCursor;
import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Hands out a node, then its edges whose other end was handed out before.
 */
final class LeafNode implements Advancer
{
  private final TreeModel2 model;
  private final TreeNode node;

  LeafNode(TreeModel2 model, TreeNode node)
  {
    this.model = model;
    this.node = node;
  }

  public boolean advance()
  {
    model.emitNode(node);
    for (EdgeCursor c = node.edges(); c.isValid(); c.advance()) {
      GraphEdge e = c.current();
      TreeNode other = e.source() == node ? e.target() : e.source();
      if (model.visited.get(other.index())) {
        model.emitEdge(e);
      }
    }
    return true;
  }
}
