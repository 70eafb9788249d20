package app.graph;

import java.util.List;

import app.reflect.GraphEdge;

/**
 * Cursor over a snapshot list of edges: next() gives the current edge, advance() moves on.
 */
public class GraphEdgeCursor
{
  private final List edges;
  private int pos;

  public GraphEdgeCursor(List edges)
  {
    this.edges = edges;
  }

  public boolean hasNext()
  {
    return pos < edges.size();
  }

  public GraphEdge next()
  {
    return (GraphEdge) edges.get(pos);
  }

  public void advance()
  {
    pos++;
  }
}
