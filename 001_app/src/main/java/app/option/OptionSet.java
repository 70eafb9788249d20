package app.option;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named options of a layout module: enumerations (value one of a list), doubles within a range,
 * and booleans, each with a default.
 */
public class OptionSet
{
  private final String name;
  private final Map values = new LinkedHashMap();
  private final Map choices = new LinkedHashMap();
  private final Map ranges = new LinkedHashMap();

  public OptionSet(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void addEnum(String key, String[] items, int defaultIndex)
  {
    choices.put(key, Arrays.asList(items));
    values.put(key, items[defaultIndex]);
  }

  public void addDouble(String key, double value, double min, double max)
  {
    ranges.put(key, new double[] {min, max});
    values.put(key, Double.valueOf(value));
  }

  public void addBoolean(String key, boolean value)
  {
    values.put(key, Boolean.valueOf(value));
  }

  public Object get(String key)
  {
    return values.get(key);
  }

  public double getDouble(String key)
  {
    return ((Double) values.get(key)).doubleValue();
  }

  public boolean getBoolean(String key)
  {
    return ((Boolean) values.get(key)).booleanValue();
  }

  /**
   * Sets an option; an enumeration takes only one of its items, a double only a value in its range.
   */
  public void set(String key, Object value)
  {
    if (!values.containsKey(key)) {
      throw new IllegalArgumentException("no option " + key);
    }
    List items = (List) choices.get(key);
    double[] range = (double[]) ranges.get(key);
    if (items != null && !items.contains(value)
        || range != null && (((Double) value).doubleValue() < range[0] || ((Double) value).doubleValue() > range[1])) {
      throw new IllegalArgumentException(key + " cannot be " + value);
    }
    values.put(key, value);
  }
}
