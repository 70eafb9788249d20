package com.intellij.ide.licensing;

/**
 * A licence key that does not pass its checks.
 */
public class LicenseException extends Exception {
  public LicenseException(long key, String message) {
    super(message);
  }
}
