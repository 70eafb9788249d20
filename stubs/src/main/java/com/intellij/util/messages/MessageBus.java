// Stand-in for the host IDE platform's MessageBus: keeps the listeners subscribed per topic; a publisher calls them
// all. A bus of a listener level ("application") also creates, once, the listeners the plugin descriptor registers
// for a topic and subscribes them when the topic is first published.
package com.intellij.util.messages;

import com.intellij.ide.plugins.PluginXml;
import com.intellij.openapi.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageBus {
    private final Map<Topic<?>, List<Object>> listeners = new ConcurrentHashMap<>();
    private final String listenerLevel;
    private final Map<Topic<?>, Boolean> descriptorTopics = new ConcurrentHashMap<>();
    private final Map<String, Object> descriptorListeners = new ConcurrentHashMap<>();

    public MessageBus() {
        this(null);
    }

    /** A bus that subscribes the descriptor's listeners of the level ("application" for applicationListeners). */
    public MessageBus(String listenerLevel) {
        this.listenerLevel = listenerLevel;
    }

    private void subscribeDescriptorListeners(Topic<?> topic) {
        if (listenerLevel == null || descriptorTopics.putIfAbsent(topic, Boolean.TRUE) != null) return;
        for (String name : PluginXml.getInstance().listenerClasses(listenerLevel, topic.getListenerClass().getName())) {
            Object listener = descriptorListeners.computeIfAbsent(name, MessageBus::createListener);
            listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    private static Object createListener(String name) {
        try {
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create listener " + name, e);
        }
    }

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
        subscribeDescriptorListeners(topic);
        return (List<L>) listeners.getOrDefault(topic, List.of());
    }

    public <L> L syncPublisher(Topic<L> topic) {
        subscribeDescriptorListeners(topic);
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
