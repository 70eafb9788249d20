package com.intellij.x.k;

/**
 * The setting an offer state is paired with.
 */
public interface l {
}
