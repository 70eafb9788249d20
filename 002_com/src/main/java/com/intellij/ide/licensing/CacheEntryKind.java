package com.intellij.ide.licensing;

/**
 * A licence read from a stored record.
 */
public interface CacheEntryKind {
}
