// Stand-in for the host IDE platform's ModNothing: does nothing.
package com.intellij.modcommand

data object ModNothing : ModCommand
