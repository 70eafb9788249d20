package com.intellij.ide.licensing.store;

/**
 * Flags read by the licence store: plain state with its default value.
 */
public final class FlagChecker {
  private static int primary;
  private static int secondary;

  public static int primary() {
    return primary;
  }

  public static int secondary() {
    return secondary;
  }
}
