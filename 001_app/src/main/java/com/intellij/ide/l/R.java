package com.intellij.ide.l;

/**
 * Element type of the holder array the log keeps.
 */
public interface R {
}
