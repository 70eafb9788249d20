package com.intellij.ide.licensing;

/**
 * Flags read by the JSON walker: plain state with its default value.
 */
public final class ControlFlags {
  private static int primary;
  private static int secondary;

  public static int primary() {
    return primary;
  }

  public static int secondary() {
    return secondary;
  }
}
