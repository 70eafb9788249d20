package com.intellij.ide.licensing.model;

/**
 * A licence whose last check by the licence server is known.
 */
public interface CheckedEntry {
}
