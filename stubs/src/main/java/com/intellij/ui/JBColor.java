// Stand-in for the host IDE platform's JBColor: the light-theme colour.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final Color gray = Color.GRAY;

  public JBColor(int rgb, int darkRgb) {
    super(rgb);
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static Color background() {
    return Color.WHITE;
  }

  public static JBColor namedColor(String name, Color defaultColor) {
    return new JBColor(defaultColor, defaultColor);
  }
}
