package com.intellij.ide.dialogs;

/**
 * The mode a licensing page is shown in.
 */
public interface Q {
}
