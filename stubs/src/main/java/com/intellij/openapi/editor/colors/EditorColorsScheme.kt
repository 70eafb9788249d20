// Stand-in for the host IDE platform's EditorColorsScheme: the attributes the scheme gives each key.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

open class EditorColorsScheme {
  open fun getAttributes(key: TextAttributesKey): TextAttributes? = key.defaultAttributes
}
