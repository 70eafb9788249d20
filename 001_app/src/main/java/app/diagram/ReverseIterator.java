package app.diagram;

import java.util.Iterator;

import app.graph.tree.NodeIndex;
import app.reflect.TreeNode;

/**
 * Topmost-first order over a grouped document, for hit tests: a node's out-edges to nodes not yet
 * reached come before it, and the in-edges of each run of nodes follow it. Hidden edges are left out.
 */
final class ReverseIterator extends Diagram implements Iterator
{
  final NodeIndex hierarchy;
  TreeNode root;

  ReverseIterator(Document document, NodeIndex index, int flags)
  {
    super(document, flags, false);
    hierarchy = index;
    forward = false;
    workList.add(new GroupingIterator(this));
  }
}
