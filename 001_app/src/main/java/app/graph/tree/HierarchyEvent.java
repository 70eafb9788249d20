package app.graph.tree;

import app.reflect.Graph;

/**
 * A change of a group hierarchy. Types: 0 node added, 1 node removed, 2 nodes regrouped, 3 nodes
 * moved to another layer, 10 start and 11 end of a batch.
 */
public class HierarchyEvent
{
  private final GroupHierarchy hierarchy;
  private final byte type;
  private final Graph graph;
  private final Object data;

  public HierarchyEvent(GroupHierarchy hierarchy, byte type, Graph graph, Object data)
  {
    this.hierarchy = hierarchy;
    this.type = type;
    this.graph = graph;
    this.data = data;
  }

  public GroupHierarchy getHierarchy()
  {
    return hierarchy;
  }

  public byte getType()
  {
    return type;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public Object getData()
  {
    return data;
  }
}
