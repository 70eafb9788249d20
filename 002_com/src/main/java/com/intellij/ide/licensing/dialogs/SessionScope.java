package com.intellij.ide.licensing.dialogs;

/**
 * Scope of a shared session.
 */
public interface SessionScope {
}
