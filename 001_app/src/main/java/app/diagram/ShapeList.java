package app.diagram;

import java.util.ArrayList;
import java.util.List;

import app.reflect.NodeIterator;
import app.reflect.TreeNode;

/**
 * A list of paintables with a cursor.
 */
final class ShapeList
{
  private final List items = new ArrayList();

  void add(Paintable p)
  {
    items.add(p);
  }

  void remove(Paintable p)
  {
    items.remove(p);
  }

  void clear()
  {
    items.clear();
  }

  /**
   * Cursor over a snapshot of the list; current() gives the paintable.
   */
  NodeIterator cursor()
  {
    final List snapshot = new ArrayList(items);
    return new NodeIterator()
    {
      private int pos;

      public boolean hasNext()
      {
        return pos < snapshot.size();
      }

      public TreeNode currentNode()
      {
        return null;
      }

      public Object currentValue()
      {
        return snapshot.get(pos);
      }

      public void moveToNextSibling()
      {
        pos++;
      }
    };
  }
}
