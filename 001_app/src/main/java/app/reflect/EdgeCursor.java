package app.reflect;

import java.util.List;

/**
 * Edge cursor under two naming sets: isValid/current/advance and hasNext/next/advance, where next()
 * returns the current edge without moving.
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

  public boolean hasNext()
  {
    return isValid();
  }

  public GraphEdge current()
  {
    return (GraphEdge) items.get(pos);
  }

  public GraphEdge next()
  {
    return current();
  }

  public void advance()
  {
    pos++;
  }

  public Object currentValue()
  {
    return current();
  }

  public void moveToNextSibling()
  {
    advance();
  }
}
