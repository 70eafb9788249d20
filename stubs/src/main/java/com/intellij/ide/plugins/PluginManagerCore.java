// Stand-in for the host IDE platform's PluginManagerCore: whether a vendor is the platform's own vendor (never here).
package com.intellij.ide.plugins;

public final class PluginManagerCore {
  private PluginManagerCore() {
  }

  public static boolean isDevelopedByJetBrains(String vendor) {
    return false;
  }
}
