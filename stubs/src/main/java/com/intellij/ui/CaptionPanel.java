// Stand-in for the host IDE platform's CaptionPanel: the caption of a popup.
package com.intellij.ui;

import javax.swing.JPanel;

public class CaptionPanel extends JPanel {
}
