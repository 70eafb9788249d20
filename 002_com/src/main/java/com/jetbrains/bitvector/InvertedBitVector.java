package com.jetbrains.bitvector;

/**
 * A bit string in its other (inverted) encoding.
 */
public class InvertedBitVector extends BitVector {
  public InvertedBitVector(byte[] bytes, boolean check, long key) {
    super(bytes, key, 0);
  }
}
