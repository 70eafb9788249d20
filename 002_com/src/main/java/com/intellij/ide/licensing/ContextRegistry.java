package com.intellij.ide.licensing;

/**
 * Registry of contexts handed to a licence dialog: the {@link CacheException} it shows.
 */
public interface ContextRegistry {
}
