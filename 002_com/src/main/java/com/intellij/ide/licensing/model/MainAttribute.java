package com.intellij.ide.licensing.model;

/**
 * The attribute key of a licence's main name.
 */
public final class MainAttribute {
}
