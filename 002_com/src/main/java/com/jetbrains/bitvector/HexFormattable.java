package com.jetbrains.bitvector;

/**
 * A value that can be written as hex text.
 */
public interface HexFormattable {
  String formatHex(long key) throws IllegalAccessException;
}
