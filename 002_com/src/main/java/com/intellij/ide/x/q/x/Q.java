package com.intellij.ide.x.q.x;

/**
 * The descriptor of the account view model of the trial page.
 */
public interface Q extends xE {
}
