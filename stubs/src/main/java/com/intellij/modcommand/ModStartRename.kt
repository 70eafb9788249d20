// Stand-in for the host IDE platform's ModStartRename: starts renaming in the editor.
package com.intellij.modcommand

data class ModStartRename(val path: String) : ModCommand
