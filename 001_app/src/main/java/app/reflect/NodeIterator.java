package app.reflect;

/**
 * Cursor over nodes. The short names (ok, node, current, next) hand on to the long ones. Moving
 * back, to the ends and round the ends is only for cursors over a tree; others do not support it.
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

  default void cyclicNext()
  {
    throw new UnsupportedOperationException();
  }

  default void cyclicPrev()
  {
    throw new UnsupportedOperationException();
  }

  default void prev()
  {
    throw new UnsupportedOperationException();
  }

  default void toLast()
  {
    throw new UnsupportedOperationException();
  }

  default void toFirst()
  {
    throw new UnsupportedOperationException();
  }
}
