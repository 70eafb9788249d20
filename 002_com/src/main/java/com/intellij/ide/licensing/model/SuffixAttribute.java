package com.intellij.ide.licensing.model;

/**
 * The attribute key of a licence's name suffix.
 */
public final class SuffixAttribute {
}
