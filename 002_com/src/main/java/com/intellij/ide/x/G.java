package com.intellij.ide.x;

/**
 * A licensing handler as the dialogs see it.
 */
public interface G {
}
