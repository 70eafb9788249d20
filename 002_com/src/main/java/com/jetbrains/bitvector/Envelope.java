package com.jetbrains.bitvector;

/**
 * An encoded sequence of the values a {@link MessageBuilder} collected.
 */
public class Envelope extends Channel {
  private final Object[] items;

  public Envelope(long key, MessageBuilder builder) {
    this.items = builder.toArray();
  }

  public Object[] getItems() {
    return items.clone();
  }
}
