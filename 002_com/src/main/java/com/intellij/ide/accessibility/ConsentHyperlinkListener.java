package com.intellij.ide.accessibility;

import com.intellij.ide.BrowserUtil;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the contact-details message in the browser.
 */
final class ConsentHyperlinkListener implements HyperlinkListener {
  final ConsentPanel panel;
  final JEditorPane message;

  ConsentHyperlinkListener(ConsentPanel panel, JEditorPane message) {
    this.panel = panel;
    this.message = message;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
      BrowserUtil.browse(e.getURL().toExternalForm());
    }
  }
}
