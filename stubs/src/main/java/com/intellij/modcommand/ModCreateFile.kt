// Stand-in for the host IDE platform's ModCreateFile: creates a file.
package com.intellij.modcommand

data class ModCreateFile(val path: String) : ModCommand
