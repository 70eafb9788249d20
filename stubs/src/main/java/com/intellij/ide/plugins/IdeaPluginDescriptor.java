// Stand-in for the host IDE platform's IdeaPluginDescriptor: a loaded plugin's descriptor.
package com.intellij.ide.plugins;

public interface IdeaPluginDescriptor {
}
