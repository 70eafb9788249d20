package com.intellij.ide.client;

/**
 * {@link com.intellij.ide.licensing.ClientContext} under the name the exit flow uses.
 */
public interface ClientContext extends com.intellij.ide.licensing.ClientContext {
}
