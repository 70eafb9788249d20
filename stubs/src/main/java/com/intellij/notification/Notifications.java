// Stand-in for the host IDE platform's Notifications: shows a notification, here by keeping it in the manager.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
    }
  }
}
