// Stand-in for the host IDE platform's JBEmptyBorder: an unscaled empty border.
package com.intellij.util.ui;

import javax.swing.border.EmptyBorder;

public class JBEmptyBorder extends EmptyBorder {
  public JBEmptyBorder(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }
}
