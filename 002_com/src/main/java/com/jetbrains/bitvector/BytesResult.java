package com.jetbrains.bitvector;

/**
 * An encoded octet string.
 */
public class BytesResult extends Channel {
  private final byte[] bytes;

  public BytesResult(long key, byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] getBytes() {
    return bytes.clone();
  }
}
