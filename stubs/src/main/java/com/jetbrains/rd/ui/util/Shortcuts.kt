// Stand-in for the host IDE platform's shortcut presentation: the shortcuts as texts.
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet

fun ShortcutSet.getStringPresentation(): List<String> = shortcuts.map { it.toString() }
