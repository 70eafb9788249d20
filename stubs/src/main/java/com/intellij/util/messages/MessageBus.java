// Stand-in for the host IDE platform's MessageBus: publishers that hand each call to every subscriber of a topic.
package com.intellij.util.messages;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
  private final Map<Topic<?>, List<Object>> subscribers = new ConcurrentHashMap<>();

  public <L> void subscribe(Topic<L> topic, L handler) {
    subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
  }

  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> type = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(this, args);
      }
      for (Object handler : subscribers.getOrDefault(topic, List.of())) {
        method.invoke(handler, args);
      }
      return null;
    });
  }
}
