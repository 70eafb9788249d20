package com.intellij.ide.licensing;

/**
 * State of a licence JSON walk: what it looks for and what it has found.
 */
public interface JsonHandler {
}
