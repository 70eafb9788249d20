// Stand-in for the host IDE platform's ModUpdateSystemOptions: changes IDE options.
package com.intellij.modcommand

data class ModUpdateSystemOptions(val options: List<String>) : ModCommand
