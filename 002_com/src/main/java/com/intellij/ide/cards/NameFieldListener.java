package com.intellij.ide.cards;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Tells the form card that its text field was edited.
 */
final class NameFieldListener implements DocumentListener {
  final SessionSettingsPanel panel;

  NameFieldListener(SessionSettingsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    panel.refresh(0L);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    panel.refresh(0L);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
