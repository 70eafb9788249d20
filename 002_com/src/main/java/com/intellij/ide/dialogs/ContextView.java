package com.intellij.ide.dialogs;

/**
 * The exit flow's view of one licensed product.
 */
public class ContextView {
}
