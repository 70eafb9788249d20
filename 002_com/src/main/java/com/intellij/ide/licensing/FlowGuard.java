package com.intellij.ide.licensing;

/**
 * Flags read by the machine-id reader: plain state with its default value.
 */
public final class FlowGuard {
  private static int primaryFlag;
  private static int secondaryFlag;

  public static int primaryFlag() {
    return primaryFlag;
  }

  public static int secondaryFlag() {
    return secondaryFlag;
  }
}
