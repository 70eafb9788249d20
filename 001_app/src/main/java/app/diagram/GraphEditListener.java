package app.diagram;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * Listener for graph edit events.
 */
interface GraphEditListener
{
  /**
   * Called when delete edge connector request is to be performed.
   *
   * @return <code>true</code> if the request should be performed
   */
  public boolean isValidIndex( int index )
    ;

  /**
   * Called when delete edge connector is to be performed.
   *
   * @param index index of the connector to delete
   */
  public void removeAt( int index )
    ;



  /**
   * Called when add edge connector request is to be performed.
   *
   * @return <code>true</code> if the request should be performed
   */
  public boolean canInsertEdge( TreeNode source, GraphEdge oldEdge,
      TreeNode target, int index )
    ;

  /**
   * Called when add edge connector is to be performed.
   */
  public void insertEdge( TreeNode source, GraphEdge oldEdge, TreeNode target,
      int index )
    ;



  /**
   * Called when delete node is to be performed.
   *
   * @param node the node to delete
   */
  public void removeNode( TreeNode node )
    ;
}
