package com.intellij.ide.dialogs;

/**
 * Flow flags the exit flow reads.
 */
final class ControlFlags {
  private static int state;
  private static int mode;

  private ControlFlags() {
  }

  static int state() {
    return state;
  }

  static int mode() {
    return mode;
  }
}
