package com.intellij.ide.accessibility;

import javax.swing.JPanel;
import java.awt.CardLayout;

/**
 * Shows the card of the current sign-in status.
 */
final class ConsentPageSwitcher implements DeferredAction, Callback {
  final ConsentPanel panel;
  final CardLayout layout;
  final JPanel content;

  ConsentPageSwitcher(ConsentPanel panel, CardLayout layout, JPanel content) {
    this.panel = panel;
    this.layout = layout;
    this.content = content;
  }

  @Override
  public void onStatus(ConsentFlags flags) {
    if (flags != null && flags != ConsentFlags.SUCCEEDED) {
      layout.show(content, flags.name());
    }
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    content.revalidate();
  }
}
