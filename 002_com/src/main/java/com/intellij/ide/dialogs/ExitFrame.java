package com.intellij.ide.dialogs;

import javax.swing.JDialog;
import java.awt.Window;

/**
 * The window of the exit flow.
 */
public class ExitFrame extends JDialog {
  final ClientSession session;

  public ExitFrame(long key, ClientSession session) {
    this.session = session;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public Window getWindow() {
    return this;
  }
}
