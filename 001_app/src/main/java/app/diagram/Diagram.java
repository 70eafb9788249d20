package app.diagram;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Shared state of the paint-order iterators: the output queue (pending), the step stack
 * (workList), the visited nodes, and the edges already handed out. Flags 0x51 ask for nodes, 0x2e
 * for edges. In paint order (forward) an edge is handed out only after both its ends, and one found
 * earlier waits for them; topmost-first orders hand edges out as they are found.
 */
class Diagram implements GraphBuilder
{
  final ArrayList pending = new ArrayList();
  private final CollectingVisitor output = new CollectingVisitor(this, pending);
  final List workList = new ArrayList();
  final Document document;
  final BitSet visited = new BitSet();
  final int flags;
  final boolean includeHidden;
  boolean forward = true;
  private final Set emitted = new HashSet();
  private final List waiting = new ArrayList();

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
      output.visitNode(node);
    }
    for (int i = 0; i < waiting.size(); ) {
      GraphEdge edge = (GraphEdge) waiting.get(i);
      if (visited.get(edge.source().index()) && visited.get(edge.target().index())) {
        waiting.remove(i);
        pending.add(edge);
      } else {
        i++;
      }
    }
  }

  /**
   * Hands out an edge once, when asked for edges, and hidden edges only when they are included.
   */
  void emitEdge(GraphEdge edge)
  {
    if ((flags & 0x2e) != 0 && (includeHidden || !edge.isHidden()) && emitted.add(edge)) {
      if (!forward || visited.get(edge.source().index()) && visited.get(edge.target().index())) {
        pending.add(edge);
      } else {
        waiting.add(edge);
      }
    }
  }

  public boolean hasNext()
  {
    Advancers.run(pending, workList);
    return !pending.isEmpty();
  }

  public Object next()
  {
    if (!hasNext()) {
      throw new java.util.NoSuchElementException();
    }
    return pending.remove(0);
  }
}
