package com.jetbrains.bitvector;

/**
 * How a value type is read back from its encoding.
 */
public interface CodecSpec {
  Class<?> getType();
}
