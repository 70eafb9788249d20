// Stand-in for the host IDE platform's JBCefBrowser: an embedded browser shown in a panel.
package com.intellij.ui.jcef;

import javax.swing.JPanel;

public class JBCefBrowser {
    private final MyPanel component = new MyPanel();

    public MyPanel getComponent() {
        return component;
    }

    public static class MyPanel extends JPanel {
    }
}
