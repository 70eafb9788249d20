package com.intellij.ide.flags;

/**
 * Flag read by the primality check: plain state with its default value.
 */
public final class ControlFlags {
  private static boolean value;

  public static boolean get() {
    return value;
  }

  public static void set(boolean newValue) {
    value = newValue;
  }
}
