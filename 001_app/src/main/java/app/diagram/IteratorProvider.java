package app.diagram;

import java.util.Iterator;

/**
 * Hands out the elements of a document in paint order (iterator) and in reverse (iterateReverse,
 * topmost first, for hit tests).
 */
interface IteratorProvider
{
  Iterator iterator(Document document, int flags);

  Iterator iterateReverse(Document document, int flags);
}
