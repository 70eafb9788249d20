package com.intellij.ide.licensing.data;

/**
 * A licence held as a token.
 */
public interface LicenseToken {
}
