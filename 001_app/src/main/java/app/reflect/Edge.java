package app.reflect;

/**
 * An edge seen from a tree walk: its ends and its neighbours among the source's out-edges.
 */
public interface Edge
{
  TreeNode source();

  TreeNode target();

  Edge prevOutEdge();

  Edge nextOutEdge();
}
