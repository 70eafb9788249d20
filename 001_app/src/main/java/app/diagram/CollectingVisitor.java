/*
 * A tree NodeVisitor that appends each visited node to a caller-owned list, recording the
 * traversal order.
 */
package app.diagram;

import java.util.ArrayList;

import app.graph.tree.NodeVisitor;
import app.reflect.TreeNode;

class CollectingVisitor implements NodeVisitor
{
  
  // =================================================
  // Private Properties
  // =================================================
  
  private final ArrayList renderOrder;
  
  private final GraphBuilder outer;
  
  // =================================================
  // Constructors
  // =================================================
  
  CollectingVisitor(GraphBuilder outer, ArrayList renderOrder)
  {
   this.outer=outer;
   this.renderOrder=renderOrder;
  }
  
  // =================================================
  // Methods
  // =================================================
  
  public void visitNode(TreeNode node)
  {
    // Nodes are added in the order the walker visits them, and a repeated visit adds a duplicate
    // entry.
    renderOrder.add(node);
  }
  
}
