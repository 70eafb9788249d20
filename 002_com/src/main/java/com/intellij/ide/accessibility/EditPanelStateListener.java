package com.intellij.ide.accessibility;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JTextField;

/**
 * Enables the contact-details card while the sign-in waits for them.
 */
final class EditPanelStateListener implements DeferredAction {
  final ConsentPanel panel;
  final JEditorPane message;
  final JTextField edit;
  final JButton button;

  EditPanelStateListener(ConsentPanel panel, JEditorPane message, JTextField edit, JButton button) {
    this.panel = panel;
    this.message = message;
    this.edit = edit;
    this.button = button;
  }

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    edit.setEnabled(b);
    button.setEnabled(b);
  }
}
