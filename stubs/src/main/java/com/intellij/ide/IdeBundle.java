// Stand-in for the host IDE platform's IdeBundle: returns the key with its arguments, there is no message bundle.
package com.intellij.ide;

import java.text.MessageFormat;

public final class IdeBundle {
  private IdeBundle() {
  }

  public static String message(String key, Object... params) {
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }
}
