package com.intellij.ide.accessibility;

import javax.swing.JButton;
import java.awt.event.ActionListener;

/**
 * Makes the default buttons of the sign-in panel.
 */
final class ConsentButtons {
  private ConsentButtons() {
  }

  static JButton create(String text, long key, ActionListener listener) {
    JButton button = new JButton(text);
    button.putClientProperty("JButton.buttonType", "default");
    button.addActionListener(listener);
    return button;
  }
}
