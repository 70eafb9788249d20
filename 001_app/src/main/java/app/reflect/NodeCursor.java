package app.reflect;

import java.util.List;

/**
 * Cursor over a snapshot list of nodes.
 */
public class NodeCursor implements NodeSequence
{
  private final List items;
  private int pos;

  public NodeCursor(List items)
  {
    this.items = items;
  }

  public boolean isValid()
  {
    return pos < items.size();
  }

  public TreeNode current()
  {
    return (TreeNode) items.get(pos);
  }

  public void advance()
  {
    pos++;
  }

  public boolean hasNext()
  {
    return isValid();
  }

  public TreeNode currentNode()
  {
    return current();
  }

  public Object currentValue()
  {
    return current();
  }

  public void moveToNextSibling()
  {
    advance();
  }
}
