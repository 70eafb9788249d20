// Stand-in for the host IDE platform's ModDeleteFile: deletes a file.
package com.intellij.modcommand

data class ModDeleteFile(val path: String) : ModCommand
