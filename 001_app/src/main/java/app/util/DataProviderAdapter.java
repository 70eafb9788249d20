package app.util;

import app.reflect.DataProvider;

/**
 * Base of data providers: no value for any key unless a subclass gives one; getBool is true only for
 * Boolean.TRUE.
 */
public abstract class DataProviderAdapter implements DataProvider
{
  public Object get(Object key)
  {
    return null;
  }

  public boolean getBool(Object key)
  {
    return Boolean.TRUE.equals(get(key));
  }
}
