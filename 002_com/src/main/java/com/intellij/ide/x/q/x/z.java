package com.intellij.ide.x.q.x;

/**
 * The descriptor of a login offer.
 */
public interface z extends xE {
}
