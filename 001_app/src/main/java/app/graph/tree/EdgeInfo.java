package app.graph.tree;

import app.reflect.TreeNode;

/**
 * The real ends of an edge that stands for one across layers.
 */
final class EdgeInfo
{
  private final TreeNode source;
  private final TreeNode target;

  EdgeInfo(TreeNode source, TreeNode target)
  {
    this.source = source;
    this.target = target;
  }

  TreeNode getSource()
  {
    return source;
  }

  TreeNode getTarget()
  {
    return target;
  }
}
