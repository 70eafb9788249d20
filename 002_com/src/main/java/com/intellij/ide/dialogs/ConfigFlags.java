package com.intellij.ide.dialogs;

/**
 * {@link com.intellij.ide.licensing.dialogs.ConfigFlags} under the name the licence texts use.
 */
final class ConfigFlags {
  private ConfigFlags() {
  }

  static int getInt() {
    return com.intellij.ide.licensing.dialogs.ConfigFlags.getFlagCode();
  }

  static int getFlag() {
    return com.intellij.ide.licensing.dialogs.ConfigFlags.getFlag();
  }
}
