// Stand-in for the host IDE platform's EditorColorsListener: hears colour-scheme changes.
package com.intellij.openapi.editor.colors

fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}
