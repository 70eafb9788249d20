package com.intellij.ide.x.S;

/**
 * Called back when the endpoint's state changes.
 */
public interface E {
}
