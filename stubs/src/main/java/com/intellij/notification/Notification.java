// Stand-in for the host IDE platform's Notification: a message with a title, a type and actions.
package com.intellij.notification;

import java.util.ArrayList;
import java.util.List;

public class Notification {
  private final String title;
  private final String content;
  private final NotificationType type;
  private final List<NotificationAction> actions = new ArrayList<>();
  private boolean expired;

  public Notification(String title, String content, NotificationType type) {
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public NotificationType getType() {
    return type;
  }

  public Notification addAction(NotificationAction action) {
    actions.add(action);
    return this;
  }

  public List<NotificationAction> getActions() {
    return actions;
  }

  public void expire() {
    expired = true;
    NotificationsManager.getNotificationsManager().remove(this);
  }

  public boolean isExpired() {
    return expired;
  }
}
