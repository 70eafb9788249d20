// Stand-in for the host IDE platform's ModHighlight: highlights ranges.
package com.intellij.modcommand

data class ModHighlight(val path: String) : ModCommand
