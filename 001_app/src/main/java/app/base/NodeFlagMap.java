package app.base;

import java.util.HashSet;
import java.util.Set;

import app.util.DataProviderAdapter;

/**
 * A flag per node; unset nodes are false.
 */
public class NodeFlagMap extends DataProviderAdapter
{
  private final Set marked = new HashSet();

  public void setBoolean(Object node, boolean value)
  {
    if (value) {
      marked.add(node);
    } else {
      marked.remove(node);
    }
  }

  public Object get(Object node)
  {
    return Boolean.valueOf(marked.contains(node));
  }
}
