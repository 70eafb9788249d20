// Stand-in for the host IDE platform's ExtensionPointName: the implementations the plugin descriptor registers under
// the extension point's short name, created once each.
package com.intellij.openapi.extensions

import com.intellij.ide.plugins.PluginXml

class ExtensionPointName<T : Any>(val name: String) {
  private val extensions: List<T> by lazy {
    PluginXml.getInstance().attributes(name.substringAfterLast('.'), "implementation").map { implementation ->
      @Suppress("UNCHECKED_CAST")
      Class.forName(implementation).getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() } as T
    }
  }

  val extensionList: List<T> get() = extensions

  companion object {
    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
