package com.intellij.ide.licensing;

/**
 * Handles the messages of a licensing endpoint.
 */
public interface N {
}
