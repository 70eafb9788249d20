package app.reflect;

/**
 * A graph that can be changed.
 */
public interface Graph extends x.reflect.Graph
{
  TreeNode createNode();

  GraphEdge createEdge(TreeNode source, TreeNode target);

  void removeNode(TreeNode node);

  void removeEdge(Edge edge);

  void clear();
}
