package com.intellij.ide.licensing.store;

/**
 * A licence key written to the licence store.
 */
public interface KeyEntry extends com.intellij.account.model.ClientCallback {
}
