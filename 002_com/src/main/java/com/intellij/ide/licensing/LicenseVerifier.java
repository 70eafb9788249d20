package com.intellij.ide.licensing;

/**
 * Owner of the stackless licence exception.
 */
public class LicenseVerifier {
}
