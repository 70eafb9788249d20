package app.layout.labels;

import java.util.HashMap;
import java.util.Map;

import app.reflect.GraphEdge;
import app.reflect.TreeNode;

/**
 * The layered layout's facts about edges and nodes.
 */
public class LabelLookup
{
  private final Map edges = new HashMap();
  private final Map nodes = new HashMap();

  public EdgeInfo find(GraphEdge edge)
  {
    EdgeInfo info = (EdgeInfo) edges.get(edge);
    if (info == null) {
      info = new EdgeInfo();
      edges.put(edge, info);
    }
    return info;
  }

  public NodeInfo find(TreeNode node)
  {
    return (NodeInfo) nodes.get(node);
  }

  public void put(TreeNode node, NodeInfo info)
  {
    nodes.put(node, info);
  }
}
