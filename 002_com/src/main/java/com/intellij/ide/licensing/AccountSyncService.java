package com.intellij.ide.licensing;

/**
 * Keeps the account's licences in step with the account service.
 */
public class AccountSyncService implements xr {
}
