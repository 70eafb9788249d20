package app.diagram;

import app.graph.tree.NodeIndex;

/**
 * Topmost-first order over a grouped document with hidden edges included.
 */
final class ReverseIndexedIterator extends TreeModel2
{
  ReverseIndexedIterator(Document document, NodeIndex index, int flags)
  {
    super(document, index, flags, true);
  }
}
