package com.jetbrains.cipher;

/**
 * Flags read by the XML reply codec: plain state with their default values.
 */
public final class FeatureFlags {
  private static boolean alternate;
  private static boolean enabled;

  public static boolean isAlternate() {
    return alternate;
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
