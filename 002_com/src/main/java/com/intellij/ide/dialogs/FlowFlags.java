package com.intellij.ide.dialogs;

/**
 * Flow flags the tips panel reads.
 */
final class FlowFlags {
  private static int primary;
  private static int secondary;

  private FlowFlags() {
  }

  static int primary() {
    return primary;
  }

  static int secondary() {
    return secondary;
  }
}
