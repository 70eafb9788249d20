// Stand-in for the host IDE platform's JBUI: the fonts of the look and feel.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Font;

public final class JBUI {
  private JBUI() {
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static Font label() {
      Font font = UIManager.getFont("Label.font");
      return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13);
    }

    public static Font smallFont() {
      Font font = label();
      return font.deriveFont(font.getSize2D() - 2f);
    }
  }
}
