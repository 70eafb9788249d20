package com.jetbrains.cipher;

/**
 * A licence-server answer that could not be read; also holds the flags read by the XML reply codec, plain state with
 * their default values.
 */
public class FeatureFlags extends Exception {
  private static boolean alternate;
  private static boolean enabled;

  public static boolean isAlternate() {
    return alternate;
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
