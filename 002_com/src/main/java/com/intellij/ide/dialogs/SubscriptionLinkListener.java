package com.intellij.ide.dialogs;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unfolds or folds the tips panel's details when its link is clicked.
 */
final class SubscriptionLinkListener implements HyperlinkListener {
  final SubscriptionTipsPanel panel;
  final AtomicBoolean expanded;
  final JEditorPane infoLabel;

  SubscriptionLinkListener(SubscriptionTipsPanel panel, AtomicBoolean expanded, JEditorPane infoLabel) {
    this.panel = panel;
    this.expanded = expanded;
    this.infoLabel = infoLabel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      boolean visible = !expanded.get();
      expanded.set(visible);
      infoLabel.setVisible(visible);
      panel.revalidate();
    }
  }
}
