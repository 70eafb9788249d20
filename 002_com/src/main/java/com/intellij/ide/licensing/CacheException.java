package com.intellij.ide.licensing;

/**
 * Failure to read or write the licence store; the dialogs are handed it as a {@link ContextRegistry}.
 */
public class CacheException extends Exception implements ContextRegistry {
  public CacheException(String message) {
    super(message);
  }

  public CacheException(String message, Throwable cause) {
    super(message, cause);
  }
}
