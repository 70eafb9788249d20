package app.diagram;

import java.util.ArrayList;

import app.reflect.EdgeIterator;
import app.reflect.TreeNode;

/**
 * Hands out the in-edges of a run of nodes, self loops included.
 */
final class NodeGroupAdvancer implements Advancer
{
  private final ReverseIterator outer;
  private final ArrayList nodes;
  private int index;
  private EdgeIterator edges;

  NodeGroupAdvancer(ReverseIterator outer, ArrayList nodes)
  {
    this.outer = outer;
    this.nodes = nodes;
  }

  public boolean advance()
  {
    while (outer.pending.isEmpty()) {
      if (edges == null || !edges.ok()) {
        if (index >= nodes.size()) {
          return true;
        }
        edges = ((TreeNode) nodes.get(index++)).inEdges();
        continue;
      }
      outer.emitEdge(edges.edge());
      edges.next();
    }
    return index >= nodes.size() && (edges == null || !edges.ok());
  }
}
