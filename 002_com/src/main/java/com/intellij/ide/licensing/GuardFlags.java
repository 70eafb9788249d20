package com.intellij.ide.licensing;

/**
 * Flags read by the licence-code readers: plain state with its default value.
 */
public final class GuardFlags {
  private static int primary;
  private static int secondary;

  public static int primary() {
    return primary;
  }

  public static int secondary() {
    return secondary;
  }
}
