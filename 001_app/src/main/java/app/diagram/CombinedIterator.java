package app.diagram;

import java.util.Iterator;

/**
 * Two iterators one after the other: the left one first when leftFirst is set.
 */
final class CombinedIterator implements Iterator
{
  private final Iterator first;
  private final Iterator second;

  CombinedIterator(Iterator left, Iterator right, boolean leftFirst)
  {
    first = leftFirst ? left : right;
    second = leftFirst ? right : left;
  }

  public boolean hasNext()
  {
    return first.hasNext() || second.hasNext();
  }

  public Object next()
  {
    return first.hasNext() ? first.next() : second.next();
  }
}
