package app.diagram;

import app.reflect.TreeNode;

/**
 * Gives the box of a node.
 */
interface Scene
{
  Rect boundsOf(TreeNode node);
}
