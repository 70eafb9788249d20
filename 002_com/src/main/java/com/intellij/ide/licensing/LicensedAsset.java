package com.intellij.ide.licensing;

/**
 * A licence held by the account or handed out by a licence server; its members are reached by key.
 */
public interface LicensedAsset {
}
