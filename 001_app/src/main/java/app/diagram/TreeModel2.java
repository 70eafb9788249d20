package app.diagram;

import java.util.Iterator;

import app.graph.tree.NodeIndex;
import app.reflect.TreeNode;

/**
 * Order over a grouped document driven by ChildIterator steps: leaves are handed out as they are
 * met until a group is met; from then on the later siblings come first (last first), then the
 * group's children, then the group. Each edge comes with the node that reaches it second.
 */
class TreeModel2 extends Diagram implements Iterator
{
  final NodeIndex hierarchy;
  TreeNode root;

  TreeModel2(Document document, NodeIndex index, int flags, boolean includeHidden)
  {
    super(document, flags, includeHidden);
    hierarchy = index;
    forward = false;
    workList.add(new ChildIterator(this));
  }
}
