package app.diagram;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Shared state of the paint-order iterators: the output queue (selection), the step stack
 * (advancers), the visited nodes, and the edges already handed out. Flags 0x51 ask for nodes, 0x2e
 * for edges.
 */
class Diagram
{
  final List selection = new ArrayList();
  final List advancers = new ArrayList();
  final Document document;
  final BitSet visited = new BitSet();
  final int flags;
  final boolean includeHidden;
  private final Set emitted = new HashSet();

  Diagram(Document document, int flags, boolean includeHidden)
  {
    this.document = document;
    this.flags = flags;
    this.includeHidden = includeHidden;
  }

  void emitNode(TreeNode node)
  {
    visited.set(node.index());
    if ((flags & 0x51) != 0) {
      selection.add(node);
    }
  }

  /**
   * Hands out an edge once, when asked for edges, and hidden edges only when they are included.
   */
  void emitEdge(GraphEdge edge)
  {
    if ((flags & 0x2e) != 0 && (includeHidden || !edge.isHidden()) && emitted.add(edge)) {
      selection.add(edge);
    }
  }

  public boolean hasNext()
  {
    Advancers.run(selection, advancers);
    return !selection.isEmpty();
  }

  public Object next()
  {
    if (!hasNext()) {
      throw new java.util.NoSuchElementException();
    }
    return selection.remove(0);
  }
}
