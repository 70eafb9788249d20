package com.intellij.ide.dialogs;

/**
 * What the user chose to do with the licences when closing.
 */
public enum ExitOption {
  KEEP,
  RELEASE
}
