package app.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Takes a snapshot of another provider's order, so that the document may change while the result is
 * walked. With mirrorReverse set, the reverse order is the forward snapshot reversed.
 */
final class CachingIteratorProvider implements IteratorProvider
{
  private final IteratorProvider delegate;
  private final boolean mirrorReverse;

  CachingIteratorProvider(IteratorProvider delegate, boolean mirrorReverse)
  {
    this.delegate = delegate;
    this.mirrorReverse = mirrorReverse;
  }

  public Iterator iterator(Document document, int flags)
  {
    return snapshot(delegate.iterator(document, flags)).iterator();
  }

  public Iterator iterateReverse(Document document, int flags)
  {
    if (mirrorReverse) {
      List list = snapshot(delegate.iterator(document, flags));
      Collections.reverse(list);
      return list.iterator();
    }
    return snapshot(delegate.iterateReverse(document, flags)).iterator();
  }

  private static List snapshot(Iterator it)
  {
    List list = new ArrayList();
    while (it.hasNext()) {
      list.add(it.next());
    }
    return list;
  }
}
