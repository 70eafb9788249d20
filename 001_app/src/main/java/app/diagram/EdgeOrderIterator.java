package app.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.reflect.EdgeCursor;

/**
 * The visible edges of a document in document order, reversed when not in traverse order.
 */
final class EdgeOrderIterator implements Iterator
{
  private final Iterator edges;

  EdgeOrderIterator(Document document, int flags, boolean forward)
  {
    List list = new ArrayList();
    for (EdgeCursor c = document.edgeCursor(); c.isValid(); c.advance()) {
      if (!c.current().isHidden()) {
        list.add(c.current());
      }
    }
    if (!forward) {
      Collections.reverse(list);
    }
    edges = list.iterator();
  }

  public boolean hasNext()
  {
    return edges.hasNext();
  }

  public Object next()
  {
    return edges.next();
  }
}
