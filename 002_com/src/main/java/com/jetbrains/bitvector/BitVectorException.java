package com.jetbrains.bitvector;

/**
 * Failure to encode a bit string.
 */
public class BitVectorException extends IllegalStateException {
  public BitVectorException(String message, Throwable cause, long key) {
    super(message, cause);
  }
}
