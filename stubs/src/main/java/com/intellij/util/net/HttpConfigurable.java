// Stand-in for the host IDE platform's HttpConfigurable: there are no proxy settings to edit here.
package com.intellij.util.net;

import javax.swing.JComponent;

public final class HttpConfigurable {
  private HttpConfigurable() {
  }

  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}
