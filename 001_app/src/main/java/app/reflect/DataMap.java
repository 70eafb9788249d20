package app.reflect;

/**
 * Read-only map from graph elements to values.
 */
public interface DataMap
{
  Object get(Object key);
}
