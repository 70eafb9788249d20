// Stand-in for the host IDE platform's Application: the application-level services and the UI thread.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Application extends ComponentManager, UserDataHolder {
    boolean isDispatchThread();

    void invokeLater(Runnable runnable);

    boolean isHeadlessEnvironment();

    MessageBus getMessageBus();
}
