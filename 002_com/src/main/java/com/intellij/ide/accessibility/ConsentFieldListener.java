package com.intellij.ide.accessibility;

import javax.swing.JTextField;

/**
 * Clears the contact-details field when a new sign-in step starts.
 */
final class ConsentFieldListener implements DeferredAction {
  final ConsentPanel panel;
  final JTextField edit;

  ConsentFieldListener(ConsentPanel panel, JTextField edit) {
    this.panel = panel;
    this.edit = edit;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    if (!b) {
      edit.setText("");
    }
  }
}
