package com.intellij.account.model;

/**
 * {@link com.intellij.account.client.ClientCallback} under the name the licence texts use.
 */
public interface ClientCallback extends com.intellij.account.client.ClientCallback {
}
