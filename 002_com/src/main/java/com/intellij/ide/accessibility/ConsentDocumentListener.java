package com.intellij.ide.accessibility;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Clears the validation message of the contact-details field once it is edited.
 */
final class ConsentDocumentListener implements DocumentListener {
  final ConsentPanel panel;
  final JTextField edit;

  ConsentDocumentListener(ConsentPanel panel, JTextField edit) {
    this.panel = panel;
    this.edit = edit;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    edit.putClientProperty("JComponent.outline", null);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    edit.putClientProperty("JComponent.outline", null);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
