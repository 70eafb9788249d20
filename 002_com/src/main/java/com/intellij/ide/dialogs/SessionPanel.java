package com.intellij.ide.dialogs;

import com.intellij.ide.accessibility.RemoteEndpoint;

import javax.swing.JLabel;
import javax.swing.JPanel;
import java.awt.FlowLayout;

/**
 * The signed-in user in a corner of the sign-in panel.
 */
public class SessionPanel extends JPanel {
  public SessionPanel(long key, RemoteEndpoint model) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    long nameKey = key ^ 0x1d5a0e7c33b1L;
    AccountSession session = model.createContext((int)(nameKey >>> 32), (char)(nameKey << 32 >>> 48), (char)(nameKey << 48 >>> 48));
    add(new JLabel(session.getPresentableName((int)(nameKey >>> 32), (char)(nameKey << 32 >>> 48), (char)(nameKey << 48 >>> 48))));
  }
}
