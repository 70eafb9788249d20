// Stand-in for the host IDE platform's JBColor: theme colours, here plain AWT colours.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
    public static final Color MAGENTA = new JBColor(Color.MAGENTA);
    public static final Color PanelBackground = new JBColor(new Color(0xF2F2F2));

    public JBColor(Color color) {
        super(color.getRGB(), true);
    }

    public static Color namedColor(String name, Color defaultColor) {
        Color color = UIManager.getColor(name);
        return color != null ? color : defaultColor;
    }

    public static Color foreground() {
        return Color.BLACK;
    }
}
