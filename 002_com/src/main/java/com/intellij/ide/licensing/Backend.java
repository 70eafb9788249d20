package com.intellij.ide.licensing;

/**
 * The owner of a set of licence sources.
 */
public interface Backend {
}
