package com.intellij.ide.lifecycle;

/**
 * Told about lifecycle steps.
 */
public interface LifecycleHandler {
}
