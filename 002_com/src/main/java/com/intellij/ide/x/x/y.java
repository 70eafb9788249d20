package com.intellij.ide.x.x;

/**
 * A plug-in entry of the licensing service.
 */
public interface y {
}
