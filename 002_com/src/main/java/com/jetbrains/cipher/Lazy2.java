package com.jetbrains.cipher;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Supplier;

/**
 * A small pool of values made on demand; at most {@code capacity} idle values are kept.
 */
public final class Lazy2<T> {
  private final int capacity;
  private final Supplier<T> factory;
  private final Deque<T> idle = new ArrayDeque<>();

  public Lazy2(int capacity, Supplier<T> factory, long key) {
    this.capacity = capacity;
    this.factory = factory;
  }

  public synchronized BuilderLease<T> lease() {
    T value = idle.poll();
    return new BuilderLease<>(this, value != null ? value : factory.get());
  }

  synchronized void giveBack(T value) {
    if (idle.size() < capacity) idle.push(value);
  }
}
