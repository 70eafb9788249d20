// Stand-in for the host IDE platform's IdeaPluginDescriptor: what the descriptor of an installed plug-in says.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getProductCode();
}
