package com.intellij.ide.licensing;

/**
 * Failure to read or write the licence store.
 */
public class CacheException extends Exception {
  public CacheException(String message) {
    super(message);
  }

  public CacheException(String message, Throwable cause) {
    super(message, cause);
  }
}
