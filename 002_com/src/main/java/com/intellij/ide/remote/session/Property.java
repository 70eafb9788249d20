package com.intellij.ide.remote.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A value of a card's model that tells its listeners when it changes.
 */
public final class Property<T> {
  private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();
  private volatile T value;

  public Property(T value) {
    this.value = value;
  }

  public T get() {
    return value;
  }

  public void set(T newValue) {
    value = newValue;
    for (Consumer<T> listener : listeners) {
      listener.accept(newValue);
    }
  }

  public void listen(Consumer<T> listener) {
    listeners.add(listener);
    listener.accept(value);
  }
}
