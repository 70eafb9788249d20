// Stand-in for the host IDE platform's JBSplitter: a split pane.
package com.intellij.ui;

import javax.swing.JPanel;

public class JBSplitter extends JPanel {
}
