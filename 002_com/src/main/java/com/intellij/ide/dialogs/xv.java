package com.intellij.ide.dialogs;

/**
 * The account session a licensing endpoint creates.
 */
public interface xv {
}
