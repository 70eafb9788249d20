// Stand-in for the host IDE platform's application starters: the host picks one by the first command-line argument
// (the ids registered as appStarter in the plugin descriptor) and calls premain, then main or start.
package com.intellij.openapi.application

import com.intellij.ide.CliResult
import com.intellij.ide.plugins.PluginXml

interface ApplicationStarter {
  companion object {
    const val NON_MODAL: Int = 1
    const val ANY_MODALITY: Int = 2
    const val NOT_IN_EDT: Int = 3

    @JvmStatic
    fun findStarter(key: String): ApplicationStarter? {
      val element = PluginXml.getInstance().find("appStarter", "id", key) ?: return null
      return Class.forName(element.getAttribute("implementation")).getDeclaredConstructor().newInstance() as ApplicationStarter
    }
  }

  val requiredModality: Int get() = NON_MODAL

  val isHeadless: Boolean get() = true

  fun premain(args: List<String>) {}

  fun main(args: List<String>)

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    CliResult(1, "Unsupported")
}

abstract class ModernApplicationStarter : ApplicationStarter {
  final override fun main(args: List<String>) {
    throw UnsupportedOperationException("Use start(args)")
  }

  abstract suspend fun start(args: List<String>)
}
