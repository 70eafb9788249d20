// Stand-in for the host IDE platform's MessageBus: a publisher of a topic calls every listener subscribed to it.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
    private final Map<Topic<?>, List<Object>> listeners = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <L> L syncPublisher(Topic<L> topic) {
        Class<L> type = topic.getListenerClass();
        return (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            for (Object listener : listeners.getOrDefault(topic, List.of())) method.invoke(listener, args);
            return null;
        });
    }

    public MessageBusConnection connect(Disposable parent) {
        return new MessageBusConnection(this);
    }

    public MessageBusConnection connect() {
        return new MessageBusConnection(this);
    }

    <L> void subscribe(Topic<L> topic, L handler) {
        listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
    }
}
