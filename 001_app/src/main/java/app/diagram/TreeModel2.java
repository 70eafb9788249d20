package app.diagram;

import java.util.Iterator;
import java.util.List;

import app.graph.tree.NodeIndex;
import app.reflect.TreeNode;

/**
 * Topmost-first order over a grouped document: later siblings before earlier ones, a group's
 * children before the group, and each edge with the node that reaches it second.
 */
class TreeModel2 extends Diagram implements Iterator
{
  final List pending = selection;
  final List stack = advancers;
  final NodeIndex graph;
  TreeNode root;

  TreeModel2(Document document, NodeIndex index, int flags, boolean includeHidden)
  {
    super(document, flags, includeHidden);
    graph = index;
    stack.add(new ChildIterator(this));
  }
}
