package com.intellij.ide.x.S;

/**
 * The current session of an endpoint.
 */
public interface x {
}
