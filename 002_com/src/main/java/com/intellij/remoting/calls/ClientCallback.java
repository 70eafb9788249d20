package com.intellij.remoting.calls;

/**
 * {@link com.intellij.account.client.ClientCallback} under the name the session handler uses.
 */
public interface ClientCallback extends com.intellij.account.client.ClientCallback {
}
