package com.jetbrains.cipher;

/**
 * One pooled value lent out of a {@link Lazy2}; closing it gives it back.
 */
public final class BuilderLease<T> implements AutoCloseable {
  private final Lazy2<T> pool;
  private final T value;

  BuilderLease(Lazy2<T> pool, T value) {
    this.pool = pool;
    this.value = value;
  }

  public T get() {
    return value;
  }

  @Override
  public void close() {
    pool.giveBack(value);
  }
}
