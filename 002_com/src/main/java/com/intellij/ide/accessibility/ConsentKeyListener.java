package com.intellij.ide.accessibility;

import javax.swing.JTextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Submits the contact details on Enter.
 */
final class ConsentKeyListener extends KeyAdapter {
  final ConsentPanel panel;
  final JTextField edit;

  ConsentKeyListener(ConsentPanel panel, JTextField edit) {
    this.panel = panel;
    this.edit = edit;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      edit.postActionEvent();
    }
  }
}
