// Stand-in for the host IDE platform's ModUpdateFileText: changes the text of a file.
package com.intellij.modcommand

data class ModUpdateFileText(val path: String, val oldText: String, val newText: String) : ModCommand
