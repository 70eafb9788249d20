package com.intellij.licensing.data;

/**
 * {@link com.intellij.account.client.ClientCallback} under the name the trial policy uses.
 */
public interface ClientCallback extends com.intellij.account.client.ClientCallback {
}
