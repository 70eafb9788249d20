// Stand-in for the host IDE platform's JBFont: the label font and its derived sizes.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Font;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  private static JBFont label() {
    Font font = UIManager.getFont("Label.font");
    return new JBFont(font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 13));
  }

  public static JBFont regular() {
    return label();
  }

  public static JBFont small() {
    return new JBFont(label().deriveFont(label().getSize2D() - 2f));
  }

  public static JBFont h1() {
    return new JBFont(label().deriveFont(Font.BOLD, label().getSize2D() + 9f));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }
}
