package com.intellij.ide.licensing;

/**
 * A licence that a filter rejects.
 */
public class ErrorException extends RuntimeException {
  public ErrorException(String message) {
    super(message);
  }
}
