package com.intellij.ide.x.q;

import com.intellij.ide.x.q.x.v;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.BorderLayout;

/**
 * Shows one setting of the options card.
 */
public class xP extends JPanel {
  public xP(int keyHigh, char keyMid, v option, char keyLow) {
    super(new BorderLayout());
    setOpaque(false);
    add(new JLabel(option == null ? "" : option.getText()), BorderLayout.CENTER);
  }
}
