package com.intellij.ide.accessibility;

import com.intellij.ui.components.ActionLink;

/**
 * Shows the back link while a sign-in step runs.
 */
final class BackLinkListener implements DeferredAction {
  final ConsentPanel panel;
  final ActionLink backLink;

  BackLinkListener(ConsentPanel panel, ActionLink backLink) {
    this.panel = panel;
    this.backLink = backLink;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    backLink.setVisible(b);
  }
}
