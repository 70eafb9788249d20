// Stand-in for the host IDE platform's EditorColorsScheme: the attributes the scheme gives each key.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

open class EditorColorsScheme {
  class FontPreferences(var fontFamily: String, var size: Float) {
    var regularSubFamily: String? = null
    var boldSubFamily: String? = null

    fun getSize2D(fontFamily: String): Float = size
  }

  val fontPreferences: FontPreferences = FontPreferences("Monospaced", 13f)

  open fun getAttributes(key: TextAttributesKey): TextAttributes? = key.defaultAttributes
}
