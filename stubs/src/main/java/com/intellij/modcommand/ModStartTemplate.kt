// Stand-in for the host IDE platform's ModStartTemplate: starts a live template.
package com.intellij.modcommand

data class ModStartTemplate(val path: String) : ModCommand
