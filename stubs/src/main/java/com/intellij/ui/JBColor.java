// Stand-in for the host IDE platform's JBColor: theme colours, here the plain light-theme AWT colours.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
    public static final Color MAGENTA = new JBColor(Color.MAGENTA);
    public static final Color PanelBackground = new JBColor(new Color(0xF2F2F2));
    public static final Color gray = Color.GRAY;

    public JBColor(Color color) {
        super(color.getRGB(), true);
    }

    public JBColor(int rgb, int darkRgb) {
        super(rgb);
    }

    public JBColor(Color regular, Color dark) {
        super(regular.getRGB(), true);
    }

    public static JBColor namedColor(String name, Color defaultColor) {
        Color color = UIManager.getColor(name);
        return new JBColor(color != null ? color : defaultColor);
    }

    public static Color foreground() {
        return Color.BLACK;
    }

    public static Color background() {
        return Color.WHITE;
    }
}
