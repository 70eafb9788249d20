package com.intellij.ide.x;

/**
 * The backend the licensing service asks.
 */
public interface Y {
}
