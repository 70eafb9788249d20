// Stand-in for the host IDE platform's StyleSheetUtil: an empty style sheet.
package com.intellij.util.ui;

import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  private StyleSheetUtil() {
  }

  public static StyleSheet getDefaultStyleSheet() {
    return new StyleSheet();
  }
}
