// Stand-in for the host IDE platform's TextAttributesKey: the name of a colour-scheme entry.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.util.concurrent.ConcurrentHashMap

class TextAttributesKey private constructor(val externalName: String, val defaultAttributes: TextAttributes?) {
  override fun toString(): String = externalName

  companion object {
    private val keys = ConcurrentHashMap<String, TextAttributesKey>()

    @JvmStatic
    fun createTextAttributesKey(name: String, defaultAttributes: TextAttributes? = null): TextAttributesKey =
      keys.computeIfAbsent(name) { TextAttributesKey(name, defaultAttributes) }

    @JvmStatic
    fun getAllKeys(): List<TextAttributesKey> = keys.values.toList()
  }
}
