package app.reflect;

import java.util.List;

/**
 * Cursor over a snapshot list of edges.
 */
public class EdgeCursor
{
  private final List items;
  private int pos;

  public EdgeCursor(List items)
  {
    this.items = items;
  }

  public boolean isValid()
  {
    return pos < items.size();
  }

  public GraphEdge current()
  {
    return (GraphEdge) items.get(pos);
  }

  public void advance()
  {
    pos++;
  }
}
