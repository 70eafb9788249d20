package app.graph.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import app.diagram.Document;
import app.reflect.TreeNode;

/**
 * Shows a node of the hierarchy tree by its label; the root as "Graph".
 */
public class GraphTreeCellRenderer extends DefaultTreeCellRenderer
{
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
      boolean leaf, int row, boolean focus)
  {
    Object shown = "Graph";
    if (value instanceof TreeNode && ((TreeNode) value).getGraph() instanceof Document) {
      shown = ((Document) ((TreeNode) value).getGraph()).getOverlay((TreeNode) value).getLabel();
    }
    return super.getTreeCellRendererComponent(tree, shown, selected, expanded, leaf, row, focus);
  }
}
