package x.reflect;

/**
 * A graph seen as a flat list of nodes.
 */
public interface Graph
{
  NodeCursor nodes();

  int nodeCount();
}
