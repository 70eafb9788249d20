package com.jetbrains.bitvector;

/**
 * A bit string read as it stands.
 */
public class ByteSource extends BitVector {
  public ByteSource(int keyHigh, char keyMid, byte[] bytes, boolean check, char keyLow) {
    super(bytes, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48, 0);
  }

  public ByteSource(byte[] bytes, long key) {
    super(bytes, key, 0);
  }
}
