package com.jetbrains.crypto.math;

/**
 * The outcome of a primality check; {@link #controlFlag()} is plain state with its default value.
 */
public enum CheckResult {
  PROBABLY_PRIME,
  COMPOSITE,
  COMPOSITE_WITH_FACTOR;

  private static boolean controlFlag;

  public static boolean controlFlag() {
    return controlFlag;
  }
}
