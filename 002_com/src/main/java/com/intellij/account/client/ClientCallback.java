package com.intellij.account.client;

/**
 * The licence a connection answered with.
 */
public interface ClientCallback {
}
