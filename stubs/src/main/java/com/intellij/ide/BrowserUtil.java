// Stand-in for the host IDE platform's BrowserUtil: opens a link with the desktop browser when there is one.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;

public final class BrowserUtil {
  private BrowserUtil() {
  }

  public static void browse(String url) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(new URI(url));
      }
    }
    catch (Exception ignored) {
    }
  }
}
