package com.intellij.ide.x.q.x;

/**
 * A descriptor of what a licensing page offers for one product.
 */
public interface xE {
}
