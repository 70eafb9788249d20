package com.intellij.ide.x.q.x;

/**
 * The state of an offer.
 */
public interface x7 {
}
