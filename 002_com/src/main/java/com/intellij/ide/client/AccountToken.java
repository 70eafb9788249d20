package com.intellij.ide.client;

/**
 * {@link com.intellij.ide.licensing.AccountToken} under the name the exit flow uses.
 */
public class AccountToken extends com.intellij.ide.licensing.AccountToken {
}
