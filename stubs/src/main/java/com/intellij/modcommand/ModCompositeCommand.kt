// Stand-in for the host IDE platform's ModCompositeCommand: several commands in turn.
package com.intellij.modcommand

data class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}
