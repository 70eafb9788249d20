package app.reflect;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class GraphSink extends ArrayList
{
  public EdgeCursor cursor()
  {
    return new EdgeCursor(new ArrayList(this));
  }

  public app.graph.GraphEdgeCursor edges()
  {
    return new app.graph.GraphEdgeCursor(new ArrayList(this));
  }

  public void append(GraphEdge edge)
  {
    add(edge);
  }

  public GraphEdge first()
  {
    return isEmpty() ? null : (GraphEdge) get(0);
  }

  public GraphEdge last()
  {
    return isEmpty() ? null : (GraphEdge) get(size() - 1);
  }

  public GraphEdge removeFirst()
  {
    return (GraphEdge) remove(0);
  }

  public GraphEdge removeLast()
  {
    return (GraphEdge) remove(size() - 1);
  }

  public GraphEdge[] toEdgeArray()
  {
    return (GraphEdge[]) toArray(new GraphEdge[size()]);
  }
}
