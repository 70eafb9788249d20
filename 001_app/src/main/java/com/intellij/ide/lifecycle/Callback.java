package com.intellij.ide.lifecycle;

/**
 * Called back with a value.
 */
public interface Callback<T> {
}
