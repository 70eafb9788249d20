package app.base;

import java.util.List;

import app.reflect.TreeNode;

/**
 * Cursor over a snapshot list of nodes.
 */
public class NodeIterator
{
  private final List nodes;
  private int pos;

  public NodeIterator(List nodes)
  {
    this.nodes = nodes;
  }

  public boolean hasCurrent()
  {
    return pos < nodes.size();
  }

  public TreeNode currentNode()
  {
    return (TreeNode) nodes.get(pos);
  }

  public void advance()
  {
    pos++;
  }
}
