package com.intellij.account.callback;

/**
 * {@link com.intellij.account.client.ClientCallback} under the name the status models use.
 */
public interface ClientCallback extends com.intellij.account.client.ClientCallback {
}
