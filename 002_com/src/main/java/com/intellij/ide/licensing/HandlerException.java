package com.intellij.ide.licensing;

/**
 * Failure of a licence source, with a report.
 */
public class HandlerException extends RuntimeException {
  public HandlerException(String message) {
    super(message);
  }
}
