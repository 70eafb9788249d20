package com.intellij.ide.core;

/**
 * User interface settings kept by the application lifecycle.
 */
public interface UiConfig {
}
