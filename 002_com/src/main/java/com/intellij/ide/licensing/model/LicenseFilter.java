package com.intellij.ide.licensing.model;

/**
 * The attribute key of a licence's kind.
 */
public final class LicenseFilter {
}
