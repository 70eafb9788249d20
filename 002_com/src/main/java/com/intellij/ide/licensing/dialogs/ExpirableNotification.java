package com.intellij.ide.licensing.dialogs;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/**
 * A licensing notification that is expired when a newer one of the same kind comes.
 */
public class ExpirableNotification extends Notification {
  public ExpirableNotification(long key, String title, String content, NotificationType type) {
    super(title, content, type);
  }
}
