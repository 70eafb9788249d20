package com.intellij.ide.licensing;

/**
 * The attribute key of a licence's provider.
 */
public final class Provider {
}
