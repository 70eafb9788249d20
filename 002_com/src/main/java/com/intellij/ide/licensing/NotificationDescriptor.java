package com.intellij.ide.licensing;

/**
 * A notification sent by the licence server.
 */
public interface NotificationDescriptor {
}
