package com.intellij.ide.x.q.x;

/**
 * The descriptor of a trial offer.
 */
public interface T extends xE {
}
