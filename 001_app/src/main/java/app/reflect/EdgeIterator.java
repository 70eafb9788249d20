package app.reflect;

import java.util.List;

/**
 * Edge cursor that can also run backwards from the last edge.
 */
public class EdgeIterator extends EdgeSequence
{
  public EdgeIterator(List items)
  {
    super(items);
  }

  public void prev()
  {
    pos--;
  }

  public void toLast()
  {
    pos = items.size() - 1;
  }
}
