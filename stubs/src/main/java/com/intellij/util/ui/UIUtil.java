// Stand-in for the host IDE platform's UIUtil: always the light theme.
package com.intellij.util.ui;

public final class UIUtil {
  private UIUtil() {
  }

  public static boolean isUnderDarcula() {
    return false;
  }
}
