// Stand-in for the host IDE platform's ModEditOptions: asks the user to edit options in a dialog.
package com.intellij.modcommand

data class ModEditOptions(val title: String) : ModCommand
