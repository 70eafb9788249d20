package com.intellij.ide.remote;

/**
 * Activation was refused; its details are reached by key.
 */
public class LicensingException extends Exception {
  public LicensingException(String message) {
    super(message);
  }
}
