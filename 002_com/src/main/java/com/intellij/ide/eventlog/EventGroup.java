package com.intellij.ide.eventlog;

/**
 * The kinds of activation outcome that are logged.
 */
public enum EventGroup {
  ACTIVATED,
  FAILED,
  CANCELLED
}
