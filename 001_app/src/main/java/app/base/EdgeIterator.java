package app.base;

import java.util.List;

import app.reflect.GraphEdge;

/**
 * Cursor over a snapshot list of edges.
 */
public class EdgeIterator
{
  private final List edges;
  private int pos;

  public EdgeIterator(List edges)
  {
    this.edges = edges;
  }

  public boolean hasCurrent()
  {
    return pos < edges.size();
  }

  public GraphEdge currentEdge()
  {
    return (GraphEdge) edges.get(pos);
  }

  public void advance()
  {
    pos++;
  }
}
