package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * A number per key; unset keys give 0.
 */
public class DoubleMap
{
  private final Map values = new HashMap();

  public void put(Object key, double value)
  {
    values.put(key, Double.valueOf(value));
  }

  public double getDouble(Object key)
  {
    Double d = (Double) values.get(key);
    return d == null ? 0 : d.doubleValue();
  }
}
