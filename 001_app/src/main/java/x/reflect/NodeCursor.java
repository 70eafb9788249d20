package x.reflect;

import app.reflect.TreeNode;

/**
 * Forward cursor over nodes.
 */
public interface NodeCursor
{
  TreeNode node();

  void next();
}
