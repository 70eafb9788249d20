package app.reflect;

/**
 * Cursor over nodes. The short names (ok, node, current, next) hand on to the long ones. Moving
 * back, to the ends and to the parent is only for cursors over a tree; others do not support it.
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

  default int getChildCount()
  {
    throw new UnsupportedOperationException();
  }

  default void moveToFirst()
  {
    throw new UnsupportedOperationException();
  }

  default void moveToPrevious()
  {
    throw new UnsupportedOperationException();
  }

  default void moveToParent()
  {
    throw new UnsupportedOperationException();
  }

  default void resetToFirst()
  {
    throw new UnsupportedOperationException();
  }

  default void resetToLast()
  {
    throw new UnsupportedOperationException();
  }
}
