package app.diagram;

import app.reflect.TreeNode;

/**
 * Hands out one node; for a group, its children are walked next.
 */
final class NodeAdvancer implements Advancer
{
  private final ReverseIterator outer;
  private final TreeNode node;

  NodeAdvancer(ReverseIterator outer, TreeNode node)
  {
    this.outer = outer;
    this.node = node;
  }

  public boolean advance()
  {
    if ((outer.flags & 0x51) != 0) {
      outer.pending.add(node);
    }
    if (outer.hierarchy.isGroupNode(node)) {
      outer.root = node;
      outer.workList.add(new GroupingIterator(outer));
    }
    return true;
  }
}
