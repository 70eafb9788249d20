package com.intellij.ide.remote;

/**
 * {@link com.intellij.ide.licensing.ClientContext} under the name the session models use.
 */
public interface ClientContext extends com.intellij.ide.licensing.ClientContext {
}
