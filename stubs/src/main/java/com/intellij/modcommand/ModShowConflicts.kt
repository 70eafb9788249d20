// Stand-in for the host IDE platform's ModShowConflicts: shows conflicts in a dialog before going on.
package com.intellij.modcommand

data class ModShowConflicts(val next: ModCommand) : ModCommand
