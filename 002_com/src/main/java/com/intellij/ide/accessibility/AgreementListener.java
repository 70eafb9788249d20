package com.intellij.ide.accessibility;

/**
 * On the host's panel: lays the consent card out again when the state changes.
 */
final class AgreementListener implements DeferredAction {
  final ConsentPanel panel;

  AgreementListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    panel.revalidate();
  }
}
