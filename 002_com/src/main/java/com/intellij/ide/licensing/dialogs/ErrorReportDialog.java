package com.intellij.ide.licensing.dialogs;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import java.awt.Frame;

/**
 * A licence error dialog with a message and buttons; its exit code is the index of the button chosen.
 */
public class ErrorReportDialog {
  private final Frame owner;
  private final String title;
  private final String message;
  private final String[] buttons;
  private final int defaultButton;
  private final Icon icon;
  private int exitCode = -1;

  public ErrorReportDialog(long key, Frame owner, String title, String message, String[] buttons, int defaultButton, Icon icon) {
    this.owner = owner;
    this.title = title;
    this.message = message;
    this.buttons = buttons;
    this.defaultButton = defaultButton;
    this.icon = icon;
  }

  public void show() {
    exitCode = JOptionPane.showOptionDialog(owner, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, icon,
                                            buttons, buttons.length > defaultButton ? buttons[defaultButton] : null);
  }

  public int getExitCode() {
    return exitCode;
  }
}
