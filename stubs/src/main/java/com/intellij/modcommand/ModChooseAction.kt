// Stand-in for the host IDE platform's ModChooseAction: lets the user choose among actions.
package com.intellij.modcommand

data class ModChooseAction(val title: String) : ModCommand
