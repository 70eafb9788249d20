package com.intellij.ide.accessibility;

import com.intellij.ui.JBColor;

import java.awt.Color;

/**
 * Colours of the sign-in panel.
 */
final class ConsentColors {
  static final Color SECONDARY_FOREGROUND = new JBColor(0x6C707E, 0x868A91);

  private ConsentColors() {
  }
}
