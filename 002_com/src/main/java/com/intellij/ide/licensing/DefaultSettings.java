package com.intellij.ide.licensing;

/**
 * The attribute key of a licence's default settings.
 */
public final class DefaultSettings {
}
