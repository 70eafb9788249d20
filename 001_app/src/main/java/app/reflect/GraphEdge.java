package app.reflect;

/**
 * A directed edge between two nodes of one graph.
 */
public class GraphEdge
{
  final TreeNode source;
  final TreeNode target;
  boolean hidden;

  protected GraphEdge(TreeNode source, TreeNode target)
  {
    this.source = source;
    this.target = target;
  }

  public TreeNode getSource()
  {
    return source;
  }

  public TreeNode getTarget()
  {
    return target;
  }

  public TreeNode source()
  {
    return source;
  }

  public TreeNode target()
  {
    return target;
  }

  public boolean isSelfLoop()
  {
    return source == target;
  }

  public boolean isHidden()
  {
    return hidden;
  }

  public void setHidden(boolean hidden)
  {
    this.hidden = hidden;
  }

  public int getTargetId()
  {
    return target.getId();
  }

  public String toString()
  {
    return source + "->" + target;
  }
}
