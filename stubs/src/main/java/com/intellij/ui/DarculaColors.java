// Stand-in for the host IDE platform's DarculaColors: the dark theme's blue.
package com.intellij.ui;

import java.awt.Color;

public final class DarculaColors {
  public static final Color BLUE = new Color(0x589DF6);

  private DarculaColors() {
  }
}
