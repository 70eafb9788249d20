package com.jetbrains.bitvector;

/**
 * Reads a value type back from its encoding, by its tag number.
 */
public class Codec implements CodecSpec {
  private final Class<?> type;
  private final int tag;

  public Codec(int keyHigh, char keyMid, char keyLow, Class<?> type, int tag) {
    this.type = type;
    this.tag = tag;
  }

  @Override
  public Class<?> getType() {
    return type;
  }

  public int getTag() {
    return tag;
  }
}
