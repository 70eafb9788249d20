package app.reflect;

/**
 * Values for graph elements, read by layout stages; getBool for flag values.
 */
public interface DataProvider extends DataMap
{
  boolean getBool(Object key);
}
