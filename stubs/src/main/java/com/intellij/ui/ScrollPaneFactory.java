// Stand-in for the host IDE platform's ScrollPaneFactory: makes scroll panes.
package com.intellij.ui;

import java.awt.Component;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

public final class ScrollPaneFactory {
    private ScrollPaneFactory() {
    }

    public static JScrollPane createScrollPane(Component view, boolean withoutBorder) {
        JScrollPane pane = new JScrollPane(view);
        if (withoutBorder) pane.setBorder(BorderFactory.createEmptyBorder());
        return pane;
    }
}
