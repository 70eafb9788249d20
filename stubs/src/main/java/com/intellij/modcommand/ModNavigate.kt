// Stand-in for the host IDE platform's ModNavigate: moves the caret.
package com.intellij.modcommand

data class ModNavigate(val path: String, val offset: Int) : ModCommand
