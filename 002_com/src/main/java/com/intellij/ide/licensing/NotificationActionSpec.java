package com.intellij.ide.licensing;

/**
 * One action of a licence-server notification.
 */
public interface NotificationActionSpec {
}
