package app.diagram;

import java.util.Iterator;

/**
 * Hands out the elements of a document in paint order (iterator) and in reverse (iterateReverse,
 * topmost first, for hit tests). outgoingEdges and incomingEdges are the same two requests under
 * their other names; an implementation supplies one pair and the other hands on to it.
 */
interface IteratorProvider
{
  default Iterator iterator(Document document, int flags)
  {
    return outgoingEdges(document, flags);
  }

  default Iterator iterateReverse(Document document, int flags)
  {
    return incomingEdges(document, flags);
  }

  default Iterator outgoingEdges(Document document, int flags)
  {
    return iterator(document, flags);
  }

  default Iterator incomingEdges(Document document, int flags)
  {
    return iterateReverse(document, flags);
  }
}
