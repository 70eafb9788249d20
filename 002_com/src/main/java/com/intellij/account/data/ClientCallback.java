package com.intellij.account.data;

/**
 * {@link com.intellij.account.client.ClientCallback} under the name the trial check uses.
 */
public interface ClientCallback extends com.intellij.account.client.ClientCallback {
}
