package com.jetbrains.internal.core.impl.remote.security.crypto;

import java.math.BigInteger;

/**
 * A key handle: the modulus whose size fixes the length of encoded key parts.
 */
public interface Handle {
  BigInteger getModulus();
}
