package app.diagram;

import app.reflect.TreeNode;

/**
 * Listener for node additions and removals.
 */
public interface GraphChangeListener
{
  /**
   * Called when new node has been added to a tree.
   *
   * @param node the new node
   */
  public void nodeAdded( TreeNode node )
    ;

  /**
   * Called when a node has been removed from a tree.
   *
   * @param node the old node
   */
  public void nodeRemoved( TreeNode node )
    ;
}
