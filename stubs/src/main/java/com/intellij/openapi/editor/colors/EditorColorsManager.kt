// Stand-in for the host IDE platform's EditorColorsManager: the global colour scheme and its font settings.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

class EditorColorsManager {
  class FontPreferences(var fontFamily: String, var size: Float) {
    var regularSubFamily: String? = null
    var boldSubFamily: String? = null

    fun getSize2D(fontFamily: String): Float = size
  }

  class Scheme(val fontPreferences: FontPreferences)

  var globalScheme = Scheme(FontPreferences("Monospaced", 13f))

  companion object {
    @JvmField
    val TOPIC = Topic("EditorColorsListener", EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
