// Stand-in for the host IDE platform's ActionLink: a borderless link-coloured button.
package com.intellij.ui.components;

import javax.swing.JButton;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionListener;

public class ActionLink extends JButton {
  public ActionLink(String text, ActionListener listener) {
    super(text);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setForeground(new Color(0x2470B3));
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    if (listener != null) {
      addActionListener(listener);
    }
  }
}
