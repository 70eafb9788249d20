package com.intellij.base.error;

/**
 * Handles errors reported during the application's life.
 */
public interface ErrorHandler {
}
