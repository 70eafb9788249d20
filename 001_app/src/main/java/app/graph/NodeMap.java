package app.graph;

import java.util.HashMap;
import java.util.Map;

import app.reflect.DataMap;

/**
 * A value per key (node or edge); unset keys give null.
 */
public class NodeMap implements DataMap
{
  private final Map values = new HashMap();

  public Object get(Object key)
  {
    return values.get(key);
  }

  public void set(Object key, Object value)
  {
    values.put(key, value);
  }
}
