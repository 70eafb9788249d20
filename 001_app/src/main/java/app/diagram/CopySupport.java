package app.diagram;

import java.util.HashMap;
import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;
import app.util.GraphCopier;

/**
 * Records which copy belongs to which original while a copy runs through its factory.
 */
public class CopySupport
{
  GraphCopier copier;
  private final Map nodeCopies = new HashMap();
  private final Map edgeCopies = new HashMap();

  public CopySupport()
  {
  }

  public CopySupport(GraphCopier copier)
  {
    this.copier = copier;
  }

  /**
   * A factory that copies through the given copier (or the default one) and records each copy.
   */
  public GraphCopier createFactory()
  {
    return new ForwardingContext(this);
  }

  void nodeCopied(TreeNode original, TreeNode copy)
  {
    nodeCopies.put(original, copy);
  }

  void edgeCopied(GraphEdge original, GraphEdge copy)
  {
    edgeCopies.put(original, copy);
  }

  public Map getNodeCopies()
  {
    return nodeCopies;
  }

  public Map getEdgeCopies()
  {
    return edgeCopies;
  }
}
