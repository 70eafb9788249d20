package com.intellij.ide.licensing;

/**
 * Flags of the licence sources; the statics are plain state with their default value.
 */
public class RuntimeFlags {
  private static int activeMatch;
  private static int nonMatch;

  public static int activeMatch() {
    return activeMatch;
  }

  public static int nonMatch() {
    return nonMatch;
  }
}
