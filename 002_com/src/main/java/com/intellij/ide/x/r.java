package com.intellij.ide.x;

import com.intellij.ide.IdeBundle;

/**
 * Messages of the licence dialog.
 */
public final class r {
  private r() {
  }

  public static String x(long key, String bundleKey, Object... params) {
    return IdeBundle.message(bundleKey, params);
  }
}
