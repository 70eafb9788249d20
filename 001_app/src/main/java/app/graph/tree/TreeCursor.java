package app.graph.tree;

import java.util.Iterator;

import app.reflect.Edge;
import app.reflect.TreeNode;

/**
 * A walk over the subtree below a tree node, which it does not visit itself. The walk stops when it
 * climbs back to the edge into the start node. As an Iterator it hands out the current node and
 * moves on.
 */
abstract class TreeCursor implements Iterator
{
  Edge edge;
  Edge parentEdge;
  final Edge stopEdge;
  TreeNode current;
  boolean valid;

  TreeCursor(GroupHierarchy owner, TreeNode start)
  {
    stopEdge = start.lastInEdge();
    parentEdge = stopEdge;
  }

  abstract void advance();

  public boolean hasNext()
  {
    return valid;
  }

  public Object next()
  {
    if (!valid) {
      throw new java.util.NoSuchElementException();
    }
    TreeNode result = current;
    advance();
    return result;
  }
}
