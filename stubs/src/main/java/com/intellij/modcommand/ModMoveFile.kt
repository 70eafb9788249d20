// Stand-in for the host IDE platform's ModMoveFile: moves a file.
package com.intellij.modcommand

data class ModMoveFile(val path: String, val target: String) : ModCommand
