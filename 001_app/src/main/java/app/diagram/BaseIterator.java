package app.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.graph.tree.NodeIndex;
import app.reflect.NodeCursor;

/**
 * The nodes of a document: in document order, or in hierarchy order (groups before their children)
 * when a hierarchy is given; reversed when not in traverse order.
 */
final class BaseIterator implements Iterator
{
  private final Iterator nodes;

  BaseIterator(Document document, int flags, boolean forward)
  {
    List list = new ArrayList();
    for (NodeCursor c = document.nodeCursor(); c.isValid(); c.advance()) {
      list.add(c.current());
    }
    nodes = ordered(list, forward);
  }

  BaseIterator(Document document, NodeIndex index, int flags, boolean forward)
  {
    nodes = ordered(index.preorder(), forward);
  }

  private static Iterator ordered(List list, boolean forward)
  {
    if (!forward) {
      Collections.reverse(list);
    }
    return list.iterator();
  }

  public boolean hasNext()
  {
    return nodes.hasNext();
  }

  public Object next()
  {
    return nodes.next();
  }
}
