package com.intellij.ide.accessibility;

import javax.swing.JComponent;

/**
 * Shows the waiting row while the browser sign-in runs.
 */
final class ConsentListener implements DeferredAction {
  final ConsentPanel panel;
  final JComponent waitingRow;

  ConsentListener(ConsentPanel panel, JComponent waitingRow) {
    this.panel = panel;
    this.waitingRow = waitingRow;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    waitingRow.setVisible(b);
    panel.revalidate();
  }
}
