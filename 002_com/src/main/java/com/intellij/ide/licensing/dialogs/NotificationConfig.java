package com.intellij.ide.licensing.dialogs;

import com.intellij.ide.licensing.NotificationActionSpec;
import com.intellij.ide.licensing.NotificationDescriptor;
import com.intellij.ide.licensing.model.LinkInfo;

import java.util.List;

/**
 * A licence-server notification read from its XML form.
 */
public final class NotificationConfig implements NotificationDescriptor {
  final LinkInfo linkType;
  final String text;
  final String title;
  final String content;
  final List<NotificationActionSpec> actions;

  public NotificationConfig(LinkInfo linkType, String text, String title, String content, List<NotificationActionSpec> actions) {
    this.linkType = linkType;
    this.text = text;
    this.title = title;
    this.content = content;
    this.actions = actions;
  }
}
