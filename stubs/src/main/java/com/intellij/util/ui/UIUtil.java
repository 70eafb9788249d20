// Stand-in for the host IDE platform's UIUtil: always the light theme.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;

public final class UIUtil {
  private UIUtil() {
  }

  public static Color getLabelDisabledForeground() {
    return Color.GRAY;
  }

  public static String getCssFontDeclaration(Font font, Color foreground, Color linkColor, String liImg) {
    String css = "<style>body, div, td, p {font-family: " + font.getFamily() + "; font-size: " + font.getSize() + "pt;";
    if (foreground != null) {
      css += " color: #" + Integer.toHexString(foreground.getRGB() & 0xFFFFFF) + ";";
    }
    css += "}";
    if (linkColor != null) {
      css += " a {color: #" + Integer.toHexString(linkColor.getRGB() & 0xFFFFFF) + ";}";
    }
    return css + "</style>";
  }

  public static boolean isUnderDarcula() {
    return false;
  }
}
