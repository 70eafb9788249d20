package com.jetbrains.cipher;

/**
 * A licence-server answer that could not be read.
 */
public class FeatureFlags extends Exception {
  public FeatureFlags(String message) {
    super(message);
  }
}
