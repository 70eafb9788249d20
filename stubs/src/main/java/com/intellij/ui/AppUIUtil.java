// Stand-in for the host IDE platform's AppUIUtil: there is no product icon here.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import javax.swing.Icon;

public final class AppUIUtil {
  private AppUIUtil() {
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return null;
  }
}
