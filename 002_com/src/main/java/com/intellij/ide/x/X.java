package com.intellij.ide.x;

/**
 * Receives the texts the licensing service reports.
 */
public interface X {
}
