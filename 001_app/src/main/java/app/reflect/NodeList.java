package app.reflect;

import java.util.ArrayList;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList
{
  public NodeList()
  {
  }

  public NodeList(TreeNode node)
  {
    add(node);
  }

  public NodeList(NodeIterator nodes)
  {
    for (; nodes.hasNext(); nodes.moveToNextSibling()) {
      add(nodes.currentNode());
    }
  }

  public TreeNode firstNode()
  {
    return isEmpty() ? null : (TreeNode) get(0);
  }

  public NodeIterator nodes()
  {
    return cursor();
  }

  public NodeCursor cursor()
  {
    return new NodeCursor(new ArrayList(this));
  }
}
