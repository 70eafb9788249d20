package app.diagram;

import java.util.Iterator;

import app.graph.tree.NodeIndex;
import app.reflect.TreeNode;

/**
 * Paint order over a grouped document, hidden edges included: nodes in hierarchy order (groups
 * before their children), and after each node the edges at its neighbours whose ends have both been
 * handed out.
 */
final class ShadowIterator extends Diagram implements Iterator
{
  final NodeIndex hierarchy;
  private final Iterator order;

  ShadowIterator(Document document, NodeIndex index, int flags)
  {
    super(document, flags, true);
    hierarchy = index;
    order = index.preorder().iterator();
  }

  /**
   * The root of the hierarchy, which is not a node.
   */
  static TreeNode rootOf(ShadowIterator s)
  {
    return null;
  }

  public boolean hasNext()
  {
    while (true) {
      Advancers.run(pending, workList);
      if (!pending.isEmpty() || !order.hasNext()) {
        return !pending.isEmpty();
      }
      TreeNode node = (TreeNode) order.next();
      emitNode(node);
      workList.add(new EdgeExpander(this, node));
    }
  }
}
