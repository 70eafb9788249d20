package com.intellij.ide.core.ready;

/**
 * Called when the application is ready.
 */
public interface ReadyCallback {
}
