package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterPropertiesModel

object BackendHighlighterRegistrationsHost {
  private const val ADDITIONAL_SYNTAX_LAYER = 4000
  private const val HYPERLINK_LAYER = 5000

  // Hyperlinks are drawn above the other highlighters; all of them cover exactly their range
  fun createDefaultProperties(key: TextAttributesKey): HighlighterPropertiesModel {
    val isHyperlink = key == CodeInsightColors.HYPERLINK_ATTRIBUTES || key == CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
    return HighlighterPropertiesModel(if (isHyperlink) HYPERLINK_LAYER else ADDITIONAL_SYNTAX_LAYER, true, false, false)
  }
}
