package com.intellij.ide.x.q;

/**
 * The licensing dialog.
 */
public interface v {
}
