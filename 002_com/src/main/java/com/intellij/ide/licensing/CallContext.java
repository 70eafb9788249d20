package com.intellij.ide.licensing;

/**
 * Receives what a licence JSON walk finds.
 */
public interface CallContext {
}
