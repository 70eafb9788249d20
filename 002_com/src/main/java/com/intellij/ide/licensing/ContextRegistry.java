package com.intellij.ide.licensing;

/**
 * Registry of contexts handed to a licence dialog.
 */
public interface ContextRegistry {
}
