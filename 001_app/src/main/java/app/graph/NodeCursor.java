package app.graph;

import java.util.List;

/**
 * Cursor over a snapshot list: next() gives the current item, advance() moves on.
 */
public class NodeCursor
{
  private final List items;
  private int pos;

  public NodeCursor(List items)
  {
    this.items = items;
  }

  public boolean hasNext()
  {
    return pos < items.size();
  }

  public Object next()
  {
    return items.get(pos);
  }

  public void advance()
  {
    pos++;
  }
}
