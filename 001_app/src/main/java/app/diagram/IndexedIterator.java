package app.diagram;

import java.util.Iterator;

import app.graph.tree.NodeIndex;
import app.reflect.TreeNode;

/**
 * Paint order over a grouped document: every group before its children, and every edge once both
 * its ends have been handed out. Hidden edges are left out.
 */
final class IndexedIterator extends Diagram implements Iterator
{
  final NodeIndex hierarchy;
  TreeNode group;

  IndexedIterator(Document document, NodeIndex index, int flags)
  {
    super(document, flags, false);
    hierarchy = index;
    workList.add(new GroupCursor(this));
  }

  /**
   * Hands out the node; a group's children are walked next.
   */
  void visit(TreeNode node)
  {
    emitNode(node);
    if (hierarchy.isGroupNode(node)) {
      group = node;
      workList.add(new GroupCursor(this));
    }
  }
}
