// Stand-in for the host IDE platform's Messages: message dialogs through Swing's option pane.
package com.intellij.openapi.ui;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import java.awt.Component;

public final class Messages {
  private Messages() {
  }

  public static Icon getErrorIcon() {
    return UIManager.getIcon("OptionPane.errorIcon");
  }

  public static int showDialog(Component parent, String message, String title, String[] options, int defaultOptionIndex, Icon icon) {
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, icon,
                                        options, options.length > defaultOptionIndex ? options[defaultOptionIndex] : null);
  }

  public static void showMessageDialog(Component parent, String message, String title, Icon icon) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.PLAIN_MESSAGE, icon);
  }
}
