package com.intellij.ide.core.state;

/**
 * Listens to component state changes.
 */
public interface ComponentListener {
}
