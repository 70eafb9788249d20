package com.intellij.ide.x.q.l;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Expands or folds the details of an options panel when its link is clicked.
 */
final class E implements HyperlinkListener {
  private final f panel;

  E(f panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
  }
}
