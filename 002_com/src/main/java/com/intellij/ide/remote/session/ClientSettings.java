package com.intellij.ide.remote.session;

/**
 * The model behind a card of the licence dialog.
 */
public interface ClientSettings {
}
