package app.reflect;

import java.util.List;

/**
 * Cursor over a snapshot list of edges.
 */
public class EdgeSequence
{
  protected final List items;
  protected int pos;

  public EdgeSequence(List items)
  {
    this.items = items;
  }

  public boolean ok()
  {
    return pos >= 0 && pos < items.size();
  }

  public GraphEdge edge()
  {
    return (GraphEdge) items.get(pos);
  }

  public void next()
  {
    pos++;
  }
}
