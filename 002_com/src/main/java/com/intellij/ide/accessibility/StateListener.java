package com.intellij.ide.accessibility;

/**
 * Lays the panel out again when the sign-in state changes.
 */
final class StateListener implements DeferredAction {
  final ConsentPanel panel;

  StateListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    panel.revalidate();
    panel.repaint();
  }
}
