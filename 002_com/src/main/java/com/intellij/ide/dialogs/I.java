package com.intellij.ide.dialogs;

/**
 * Provides the texts and settings of the licensing pages.
 */
public interface I {
}
