package com.jetbrains.rdserver.toolWindow

import com.intellij.ide.plugins.PluginXml
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode

/**
 * Builds a client's view of one tool window, in the mode it names.
 */
interface ToolWindowViewModelExtractor {
  val id: String

  val mode: ToolWindowExtractorMode

  fun isApplicable(session: ClientProjectSession): Boolean = true

  companion object {
    val EP: ExtensionPointName<ToolWindowViewModelExtractor> =
      ExtensionPointName("com.jetbrains.rdserver.toolWindowViewModelExtractor")
  }
}

internal fun findViewModelExtractor(id: String, session: ClientProjectSession): ToolWindowViewModelExtractor? =
  ToolWindowViewModelExtractor.EP.findFirstSafe { it.id == id && it.isApplicable(session) }

/** The factory the descriptor registers for the tool window id. */
internal fun findToolWindowFactory(id: String): ToolWindowFactory? {
  val factoryClass = PluginXml.getInstance().find("toolWindow", "id", id)?.getAttribute("factoryClass") ?: return null
  return Class.forName(factoryClass).getDeclaredConstructor().newInstance() as ToolWindowFactory
}
