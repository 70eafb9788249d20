package com.intellij.ide.dialogs;

/**
 * Makes the request handler of a session model.
 */
public interface SessionFactory {
}
