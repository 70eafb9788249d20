package com.intellij.ide.dialogs;

import javax.swing.JOptionPane;

/**
 * A message shown at the end of the exit flow.
 */
public class NoticeDialog {
  private final String message;

  public NoticeDialog(long key, String message) {
    this.message = message;
  }

  public void show() {
    JOptionPane.showMessageDialog(null, message);
  }
}
