package app.diagram;

import app.reflect.TreeNode;

/**
 * Visits pairs of nodes whose boxes overlap across the pair's direction, from..to being the overlap.
 */
abstract class SnapPairVisitor
{
  protected abstract void visit(TreeNode first, TreeNode second, boolean flag, double from, double to);
}
