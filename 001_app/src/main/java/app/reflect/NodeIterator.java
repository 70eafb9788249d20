package app.reflect;

/**
 * Cursor over nodes. The short names (ok, node, current, next) hand on to the long ones.
 */
public interface NodeIterator extends x.reflect.NodeCursor
{
  boolean hasNext();

  TreeNode currentNode();

  Object currentValue();

  void moveToNextSibling();

  default boolean ok()
  {
    return hasNext();
  }

  default TreeNode node()
  {
    return currentNode();
  }

  default Object current()
  {
    return currentValue();
  }

  default void next()
  {
    moveToNextSibling();
  }
}
