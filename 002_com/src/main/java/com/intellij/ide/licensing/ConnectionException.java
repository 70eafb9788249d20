package com.intellij.ide.licensing;

/**
 * Failure to reach the licence server or read its address.
 */
public class ConnectionException extends Exception {
  public ConnectionException(String message) {
    super(message);
  }
}
