// Stand-in for the host IDE platform's UIUtil: client properties that mark a component showing or give it a foster parent.
package com.intellij.util.ui;

import java.awt.Component;
import javax.swing.JComponent;

public final class UIUtil {
    private static final String SHOWING = "UIUtil.markAsShowing";
    private static final String FOSTER_PARENT = "UIUtil.fosterParent";

    private UIUtil() {
    }

    public static void markAsShowing(JComponent component, boolean value) {
        component.putClientProperty(SHOWING, value ? Boolean.TRUE : null);
    }

    public static void setFosterParent(JComponent component, Component parent) {
        component.putClientProperty(FOSTER_PARENT, parent);
    }
}
