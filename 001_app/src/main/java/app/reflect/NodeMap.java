package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * A value per node; unset nodes give null (false as a flag).
 */
public class NodeMap implements DataProvider
{
  private final Map values = new HashMap();

  public Object get(Object node)
  {
    return values.get(node);
  }

  public boolean getBool(Object node)
  {
    return Boolean.TRUE.equals(values.get(node));
  }

  public void set(Object node, Object value)
  {
    values.put(node, value);
  }

  public void setBool(Object node, boolean value)
  {
    values.put(node, Boolean.valueOf(value));
  }
}
