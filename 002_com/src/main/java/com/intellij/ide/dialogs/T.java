package com.intellij.ide.dialogs;

/**
 * A topic of the licensing pages.
 */
public interface T {
}
