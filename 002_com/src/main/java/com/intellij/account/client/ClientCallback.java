package com.intellij.account.client;

/**
 * Something licensing state is made of: a licence key, a licence-server ticket or an asset.
 */
public interface ClientCallback {
}
