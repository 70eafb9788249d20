// Stand-in for the host IDE platform's NotificationAction: a named action offered by a notification.
package com.intellij.notification;

public abstract class NotificationAction {
  private final String text;

  protected NotificationAction(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
