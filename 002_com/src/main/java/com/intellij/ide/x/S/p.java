package com.intellij.ide.x.S;

/**
 * A listener of the endpoint's sessions.
 */
public interface p {
}
