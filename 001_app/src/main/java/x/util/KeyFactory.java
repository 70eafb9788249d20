package x.util;

import java.util.Arrays;

/**
 * Builds value keys from parts: two keys are equal when their parts are equal in order.
 */
public final class KeyFactory
{
  private KeyFactory()
  {
  }

  public static Object create(Object a, Object b)
  {
    return Arrays.asList(a, b);
  }

  public static Object create(Object a, Object b, Object c)
  {
    return Arrays.asList(a, b, c);
  }
}
