package com.intellij.ide.x.q.x;

/**
 * An action item of a licensing page.
 */
public interface h {
}
