package com.intellij.ide.remote.session;

/**
 * A state of a card together with its value.
 */
public final class PanelEvent<T> {
  private final T state;
  private final Object value;

  public PanelEvent(T state, Object value) {
    this.state = state;
    this.value = value;
  }

  public T getState() {
    return state;
  }

  public Object getValue() {
    return value;
  }
}
