package com.intellij.ide.remote;

/**
 * {@link com.intellij.ide.licensing.ClientContext} under the name the session models use.
 */
public class ClientContext extends com.intellij.ide.licensing.ClientContext {
}
