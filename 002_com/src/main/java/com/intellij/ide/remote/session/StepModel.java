package com.intellij.ide.remote.session;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The model of a step of the licence dialog: the back action, if there is one, and the content of the step.
 * Listeners get the current value at once and every later one.
 */
public abstract class StepModel implements ClientSettings {
  public static final String BACK_ACTION = "back";
  public static final String CONTENT = "content";

  private final Map<String, Object> values = new ConcurrentHashMap<>();
  private final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();

  public abstract void executeStep();

  @SuppressWarnings("unchecked")
  public void setBackButton(String key, Consumer<Runnable> listener) {
    listen(key, value -> listener.accept((Runnable)value));
  }

  public void setContent(String key, Consumer<Object> listener) {
    listen(key, listener);
  }

  protected void update(String key, Object value) {
    if (value == null) {
      values.remove(key);
    }
    else {
      values.put(key, value);
    }
    for (Consumer<Object> listener : listeners.getOrDefault(key, List.of())) {
      listener.accept(value);
    }
  }

  private void listen(String key, Consumer<Object> listener) {
    listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    listener.accept(values.get(key));
  }
}
