package com.jetbrains.cipher.xml;

/**
 * Flags read by the XML settings reader: plain state with their default values.
 */
public final class FeatureFlags {
  private static boolean halted;
  private static boolean active;

  public static boolean isHalted() {
    return halted;
  }

  public static boolean isActive() {
    return active;
  }
}
