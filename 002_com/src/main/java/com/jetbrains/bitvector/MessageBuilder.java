package com.jetbrains.bitvector;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the values of a sequence in order.
 */
public class MessageBuilder {
  private final List<Object> items;

  public MessageBuilder(int capacity, long key) {
    this.items = new ArrayList<>(capacity);
  }

  public void add(Object item) {
    items.add(item);
  }

  Object[] toArray() {
    return items.toArray();
  }
}
