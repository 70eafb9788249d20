package com.intellij.ide.licensing.dialogs;

import com.intellij.ide.licensing.NotificationActionSpec;

/**
 * A notification action: its label and its link.
 */
public final class NotificationItem implements NotificationActionSpec {
  final String label;
  final String link;

  public NotificationItem(String label, String link) {
    this.label = label;
    this.link = link;
  }
}
