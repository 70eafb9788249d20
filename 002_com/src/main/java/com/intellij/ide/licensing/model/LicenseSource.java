package com.intellij.ide.licensing.model;

/**
 * Where the account's licences are read from.
 */
public class LicenseSource {
}
