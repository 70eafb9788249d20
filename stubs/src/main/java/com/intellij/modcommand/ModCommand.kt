// Stand-in for the host IDE platform's ModCommand: a change an intention describes for the platform to apply.
package com.intellij.modcommand

sealed interface ModCommand {
  companion object {
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)

    @JvmStatic
    fun nop(): ModCommand = ModNothing
  }
}
