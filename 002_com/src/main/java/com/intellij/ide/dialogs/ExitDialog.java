package com.intellij.ide.dialogs;

import javax.swing.JDialog;

/**
 * The second dialog of the exit flow; it ends with an exit code.
 */
public class ExitDialog extends JDialog {
  final ClientSession session;
  private int exitCode = 1;

  public ExitDialog(long key, ClientSession session) {
    this.session = session;
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public int getExitCode() {
    return exitCode;
  }

  void close(int code) {
    exitCode = code;
    dispose();
  }
}
