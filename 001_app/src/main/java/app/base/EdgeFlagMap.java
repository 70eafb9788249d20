package app.base;

import java.util.HashSet;
import java.util.Set;

import app.util.DataProviderAdapter;

/**
 * A flag per edge; unset edges are false.
 */
public class EdgeFlagMap extends DataProviderAdapter
{
  private final Set marked = new HashSet();

  public void setBoolean(Object edge, boolean value)
  {
    if (value) {
      marked.add(edge);
    } else {
      marked.remove(edge);
    }
  }

  public Object get(Object edge)
  {
    return Boolean.valueOf(marked.contains(edge));
  }
}
