package com.intellij.ide.licensing.data;

import com.intellij.ide.licensing.ErrorException;

/**
 * A licence-server ticket for another version.
 */
public class MismatchException extends ErrorException {
  public MismatchException(String message) {
    super(message);
  }
}
