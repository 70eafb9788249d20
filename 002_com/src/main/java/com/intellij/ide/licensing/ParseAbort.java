package com.intellij.ide.licensing;

/**
 * Stops a JSON walk once its handler has what it needs.
 */
public class ParseAbort extends RuntimeException {
  public ParseAbort() {
    super(null, null, false, false);
  }
}
