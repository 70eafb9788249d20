// Stand-in for the host IDE platform's JBUI: scale 1, sizes, label fonts, empty borders and insets, theme values.
package com.intellij.util.ui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

public final class JBUI {
  private JBUI() {
  }

  public static Dimension size(int width, int height) {
    return new Dimension(width, height);
  }

  public static int scale(int value) {
    return value;
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insetsTop(int top) {
    return new JBInsets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return new JBInsets(0, 0, bottom, 0);
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont label() {
      return JBFont.regular();
    }

    public static JBFont smallFont() {
      return JBFont.small();
    }
  }

  public static final class Borders {
    private Borders() {
    }

    public static JBEmptyBorder empty() {
      return new JBEmptyBorder(0, 0, 0, 0);
    }

    public static JBEmptyBorder empty(int all) {
      return new JBEmptyBorder(all, all, all, all);
    }

    public static JBEmptyBorder empty(int topBottom, int leftRight) {
      return new JBEmptyBorder(topBottom, leftRight, topBottom, leftRight);
    }

    public static JBEmptyBorder empty(int top, int left, int bottom, int right) {
      return new JBEmptyBorder(top, left, bottom, right);
    }

    public static JBEmptyBorder empty(Insets insets) {
      return new JBEmptyBorder(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static JBEmptyBorder emptyTop(int top) {
      return new JBEmptyBorder(top, 0, 0, 0);
    }

    public static Border customLine(Color color) {
      return BorderFactory.createLineBorder(color);
    }
  }

  public static final class JBValue {
    private final float value;

    public JBValue(float value) {
      this.value = value;
    }

    public float getFloat() {
      return value;
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    public static final class MainToolbar {
      public static final class Dropdown {
        public static Insets borderInsets() {
          return new Insets(3, 8, 3, 8);
        }
      }

      public static final class Button {
        public static JBValue hoverArc() {
          return new JBValue(8f);
        }
      }
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static final class LicenseList {
        public static Color getSeparatorColor() {
          return new Color(0xEBECF0);
        }
      }

      public static final class LicenseServer {
        public static Color getSeparatorColor() {
          return new Color(0xEBECF0);
        }
      }
    }
  }
}
