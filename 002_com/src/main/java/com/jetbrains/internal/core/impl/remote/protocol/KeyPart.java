package com.jetbrains.internal.core.impl.remote.protocol;

import java.math.BigInteger;

/**
 * An encoded integer part of a key.
 */
public class KeyPart extends Channel {
  private final BigInteger value;

  public KeyPart(int keyHigh, char keyMid, BigInteger value, char keyLow) {
    this.value = value;
  }

  public BigInteger getValue() {
    return value;
  }
}
