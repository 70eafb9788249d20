// Stand-in for the host IDE platform's PluginManagerCore: the installed plug-ins (none in this stand-in) and whether a
// vendor is the platform's own vendor (never here).
package com.intellij.ide.plugins;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private PluginManagerCore() {
  }

  public static boolean isDevelopedByJetBrains(String vendor) {
    return false;
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.completedFuture(List.of());
  }
}
