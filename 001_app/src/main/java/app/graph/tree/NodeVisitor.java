/*
 * Callback that receives one tree node per visitNode call.
 */
package app.graph.tree;

import app.reflect.TreeNode;

public interface NodeVisitor {
    public void visitNode(TreeNode node);
}
