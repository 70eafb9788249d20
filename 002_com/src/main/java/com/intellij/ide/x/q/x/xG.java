package com.intellij.ide.x.q.x;

/**
 * A descriptor that groups the offers of several products.
 */
public interface xG extends xE {
}
