package com.intellij.ide.licensing.data;

/**
 * A licence held as a signed key.
 */
public interface SignedLicense {
}
