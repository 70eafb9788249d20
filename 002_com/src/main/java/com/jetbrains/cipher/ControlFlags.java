package com.jetbrains.cipher;

/**
 * Flags read by the bean text writer: plain state with their default values.
 */
public final class ControlFlags {
  private static boolean enabled;
  private static boolean cacheOnly;

  public static boolean isEnabled() {
    return enabled;
  }

  public static boolean isCacheOnly() {
    return cacheOnly;
  }
}
