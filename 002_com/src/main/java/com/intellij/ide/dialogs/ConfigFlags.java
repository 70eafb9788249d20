package com.intellij.ide.dialogs;

/**
 * Flow flags the licence texts read.
 */
final class ConfigFlags {
  private static int flag;

  private ConfigFlags() {
  }

  static int getInt() {
    return flag;
  }

  static int getFlag() {
    return flag;
  }
}
