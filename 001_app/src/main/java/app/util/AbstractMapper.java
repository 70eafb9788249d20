package app.util;

import app.reflect.DataMap;

/**
 * Base of mappers: a DataMap computed from its key.
 */
public abstract class AbstractMapper implements DataMap
{
  public abstract Object get(Object key);
}
