package com.intellij.ide.x.q.l;

import javax.swing.JPanel;

/**
 * The panel that owns the options panels of a licensing page.
 */
class j extends JPanel {
}
