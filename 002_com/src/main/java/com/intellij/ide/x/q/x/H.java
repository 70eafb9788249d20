package com.intellij.ide.x.q.x;

/**
 * The descriptor of the trial controller.
 */
public interface H extends xE {
}
