// Stand-in for the host IDE platform's NotificationType: how loud a notification is.
package com.intellij.notification;

public enum NotificationType {
  IDE_UPDATE, INFORMATION, WARNING, ERROR
}
