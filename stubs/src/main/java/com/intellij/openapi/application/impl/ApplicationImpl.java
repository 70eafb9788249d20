// Stand-in for the host IDE platform's application: application services from the plugin descriptor, and Swing's
// event thread as the UI thread.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.util.messages.MessageBus;

import java.awt.GraphicsEnvironment;
import javax.swing.SwingUtilities;

public class ApplicationImpl extends ServiceContainer implements Application {
    private final MessageBus messageBus = new MessageBus();

    public ApplicationImpl() {
        super("application");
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
