package com.jetbrains.cipher;

/**
 * A keyed result value.
 */
public final class ResultHolder<T> {
  private final long key;
  private final T value;

  public ResultHolder(long key, T value) {
    this.key = key;
    this.value = value;
  }

  public T getValue() {
    return value;
  }
}
