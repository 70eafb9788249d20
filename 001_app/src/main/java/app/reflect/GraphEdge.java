package app.reflect;

/**
 * A directed edge between two nodes of one graph.
 */
public class GraphEdge implements Edge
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

  /**
   * The out-edge of the source before this one, or null.
   */
  public GraphEdge prevOutEdge()
  {
    int i = source.outList.indexOf(this);
    return i > 0 ? (GraphEdge) source.outList.get(i - 1) : null;
  }

  public GraphEdge nextOutEdge()
  {
    int i = source.outList.indexOf(this);
    return i >= 0 && i + 1 < source.outList.size() ? (GraphEdge) source.outList.get(i + 1) : null;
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
