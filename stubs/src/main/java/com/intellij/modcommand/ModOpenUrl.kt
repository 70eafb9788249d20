// Stand-in for the host IDE platform's ModOpenUrl: opens a URL.
package com.intellij.modcommand

data class ModOpenUrl(val url: String) : ModCommand
