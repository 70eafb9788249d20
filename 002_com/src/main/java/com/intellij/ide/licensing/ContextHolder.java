package com.intellij.ide.licensing;

/**
 * Context text of a shared session.
 */
public interface ContextHolder {
}
