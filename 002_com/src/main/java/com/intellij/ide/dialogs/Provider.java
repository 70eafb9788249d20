package com.intellij.ide.dialogs;

/**
 * Where a card is shown.
 */
public enum Provider implements I {
  DEFAULT
}
