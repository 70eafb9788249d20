// Stand-in for the host IDE platform's InternalDecorator: the panel around a tool window's content, with its header.
package com.intellij.openapi.wm.impl;

import java.awt.BorderLayout;
import javax.swing.JPanel;

public class InternalDecorator extends JPanel {
    public InternalDecorator() {
        super(new BorderLayout());
    }
}
