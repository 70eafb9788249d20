package app.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * Order for curved edges, which may cross any node: all edges first, then all nodes. Hidden edges
 * only when includeHidden is set. A fixed document, when given, is used in place of the one asked
 * for.
 */
final class CurvedIteratorProvider implements IteratorProvider
{
  private final AdjacencyModel owner;
  private final Document fixed;
  boolean includeHidden;

  CurvedIteratorProvider(AdjacencyModel owner, Document fixed)
  {
    this.owner = owner;
    this.fixed = fixed;
  }

  public Iterator iterator(Document document, int flags)
  {
    return collect(document, flags).iterator();
  }

  public Iterator iterateReverse(Document document, int flags)
  {
    List list = collect(document, flags);
    Collections.reverse(list);
    return list.iterator();
  }

  private List collect(Document document, int flags)
  {
    Document d = fixed != null ? fixed : document;
    List list = new ArrayList();
    if ((flags & 0x2e) != 0) {
      for (EdgeCursor c = d.edgeCursor(); c.isValid(); c.advance()) {
        if (includeHidden || !c.current().isHidden()) {
          list.add(c.current());
        }
      }
    }
    if ((flags & 0x51) != 0) {
      for (NodeCursor c = d.nodeCursor(); c.isValid(); c.advance()) {
        list.add(c.current());
      }
    }
    return list;
  }
}
