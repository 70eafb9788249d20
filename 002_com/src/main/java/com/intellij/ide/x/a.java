package com.intellij.ide.x;

/**
 * A source of licence state changes the licensing service listens to.
 */
public interface a {
}
