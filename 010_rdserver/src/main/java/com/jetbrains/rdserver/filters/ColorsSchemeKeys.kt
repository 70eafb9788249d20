package com.jetbrains.rdserver.filters

import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.intellij.openapi.editor.markup.TextAttributes

// The scheme key whose attributes are the given ones, so that a client can draw them with its own scheme
internal fun EditorColorsScheme.tryRecoverKey(attributes: TextAttributes?): TextAttributesKey? {
  if (attributes == null) return null
  return TextAttributesKey.getAllKeys().firstOrNull { getAttributes(it) == attributes }
}
