// Stand-in for the host IDE platform's MessageBus: keeps the listeners subscribed per topic.
package com.intellij.util.messages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Topic<?>, List<Object>> listeners = new ConcurrentHashMap<>();

  public SimpleMessageBusConnection simpleConnect() {
    return new SimpleMessageBusConnection() {
      @Override
      public <L> void subscribe(Topic<L> topic, L handler) {
        listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
      }
    };
  }

  @SuppressWarnings("unchecked")
  public <L> List<L> getListeners(Topic<L> topic) {
    return (List<L>) listeners.getOrDefault(topic, List.of());
  }
}
