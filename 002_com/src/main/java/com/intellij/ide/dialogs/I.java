package com.intellij.ide.dialogs;

/**
 * Provides the texts and settings of the licensing pages; {@link Provider} under its short name.
 */
public interface I {
}
