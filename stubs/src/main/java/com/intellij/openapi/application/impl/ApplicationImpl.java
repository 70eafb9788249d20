// Stand-in for the host IDE platform's application: application services from the plugin descriptor, and Swing's
// event thread as the UI thread; its message bus holds the descriptor's application listeners.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.components.ComponentManagerEx;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.util.Key;
import com.intellij.util.messages.MessageBus;

import java.awt.GraphicsEnvironment;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.SwingUtilities;

public class ApplicationImpl extends ServiceContainer implements Application, ComponentManagerEx {
    private final MessageBus messageBus = new MessageBus("application");

    public ApplicationImpl() {
        super("application");
    }

    private final Map<Key<?>, Object> userData = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getUserData(Key<T> key) {
        return (T) userData.get(key);
    }

    @Override
    public <T> void putUserData(Key<T> key, T value) {
        if (value == null) userData.remove(key); else userData.put(key, value);
    }

    @Override
    public boolean isDispatchThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    @Override
    public void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    @Override
    public boolean isHeadlessEnvironment() {
        return GraphicsEnvironment.isHeadless();
    }

    @Override
    public MessageBus getMessageBus() {
        return messageBus;
    }
}
