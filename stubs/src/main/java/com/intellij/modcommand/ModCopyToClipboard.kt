// Stand-in for the host IDE platform's ModCopyToClipboard: copies a text.
package com.intellij.modcommand

data class ModCopyToClipboard(val content: String) : ModCommand
