package x.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Cursor over a snapshot of a list.
 */
public class Cursor
{
  private final List items;
  private int pos;

  Cursor(List items)
  {
    this.items = new ArrayList(items);
  }

  public boolean hasCurrent()
  {
    return pos < items.size();
  }

  public Object current()
  {
    return items.get(pos);
  }

  public void next()
  {
    pos++;
  }
}
