// Stand-in for the host IDE platform's ModUpdateReferences: updates references after a change.
package com.intellij.modcommand

data class ModUpdateReferences(val path: String) : ModCommand
