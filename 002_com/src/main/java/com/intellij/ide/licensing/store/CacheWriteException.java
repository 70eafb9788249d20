package com.intellij.ide.licensing.store;

import com.intellij.ide.licensing.CacheException;

/**
 * Failure to write the licence store file.
 */
public class CacheWriteException extends CacheException {
  public CacheWriteException(ConnectionScopeBody store, Throwable cause) {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
