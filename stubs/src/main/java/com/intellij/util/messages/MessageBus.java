// Stand-in for the host IDE platform's MessageBus: keeps the listeners subscribed per topic; a publisher calls them
// all.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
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
                MessageBus.this.subscribe(topic, handler);
            }
        };
    }

    public MessageBusConnection connect(Disposable parent) {
        return new MessageBusConnection(this);
    }

    public MessageBusConnection connect() {
        return new MessageBusConnection(this);
    }

    /** Subscribes the handler; running the returned action unsubscribes it. */
    public <L> Runnable subscribe(Topic<L> topic, L handler) {
        List<Object> list = listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
        list.add(handler);
        return () -> list.remove(handler);
    }

    @SuppressWarnings("unchecked")
    public <L> List<L> getListeners(Topic<L> topic) {
        return (List<L>) listeners.getOrDefault(topic, List.of());
    }

    public <L> L syncPublisher(Topic<L> topic) {
        Class<L> cls = topic.getListenerClass();
        Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            for (Object listener : listeners.getOrDefault(topic, List.of())) {
                try {
                    method.invoke(listener, args);
                }
                catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return null;
        });
        return cls.cast(proxy);
    }
}
