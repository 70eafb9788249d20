// Stand-in for the host IDE platform's BrowserHyperlinkListener: opens clicked links in the browser.
package com.intellij.ui;

import com.intellij.ide.BrowserUtil;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class BrowserHyperlinkListener implements HyperlinkListener {
  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED && event.getURL() != null) {
      BrowserUtil.browse(event.getURL().toString());
    }
  }
}
