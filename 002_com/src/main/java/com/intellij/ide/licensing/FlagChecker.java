package com.intellij.ide.licensing;

/**
 * Flags read by the licence record: plain state with its default value.
 */
public final class FlagChecker {
  private static int primaryFlags;
  private static int secondaryFlags;

  public static int primaryFlags() {
    return primaryFlags;
  }

  public static int secondaryFlags() {
    return secondaryFlags;
  }
}
