package app.reflect;

/**
 * A structural change of a graph. Types: 0 node created, 1 edge created, 2 before and 3 after a
 * node is removed, 4 before and 5 after an edge is removed, 12 start of a batch, 13 end of a batch.
 */
public class GraphEvent
{
  public static final byte NODE_CREATION = 0;
  public static final byte EDGE_CREATION = 1;
  public static final byte PRE_NODE_REMOVAL = 2;
  public static final byte POST_NODE_REMOVAL = 3;
  public static final byte PRE_EDGE_REMOVAL = 4;
  public static final byte POST_EDGE_REMOVAL = 5;
  public static final byte PRE_EVENT = 12;
  public static final byte POST_EVENT = 13;

  private final GraphNode graph;
  private final byte type;
  private final Object data;

  public GraphEvent(GraphNode graph, byte type, Object data)
  {
    this.graph = graph;
    this.type = type;
    this.data = data;
  }

  public byte getType()
  {
    return type;
  }

  public GraphNode getGraph()
  {
    return graph;
  }

  public Object getData()
  {
    return data;
  }
}
