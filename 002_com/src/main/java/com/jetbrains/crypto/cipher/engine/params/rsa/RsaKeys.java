package com.jetbrains.crypto.cipher.engine.params.rsa;

import org.bouncycastle.crypto.params.RSAKeyParameters;

import java.math.BigInteger;

/**
 * RSA key material.
 */
public final class RsaKeys {
  private RsaKeys() {
  }

  /**
   * RSA key parameters; the library checks the modulus when they are made.
   */
  public static class RsaKeyParameters extends RSAKeyParameters {
    public RsaKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent, long key) {
      super(isPrivate, modulus, exponent);
    }
  }
}
