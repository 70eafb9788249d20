// Stand-in for the host IDE platform's CodeInsightColors: the colour-scheme keys of hyperlinks.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.awt.Font

object CodeInsightColors {
  @JvmField
  val HYPERLINK_ATTRIBUTES: TextAttributesKey =
    TextAttributesKey.createTextAttributesKey("HYPERLINK_ATTRIBUTES", TextAttributes(Color.BLUE, null, Font.PLAIN))

  @JvmField
  val FOLLOWED_HYPERLINK_ATTRIBUTES: TextAttributesKey =
    TextAttributesKey.createTextAttributesKey("FOLLOWED_HYPERLINK_ATTRIBUTES", TextAttributes(Color.MAGENTA, null, Font.PLAIN))
}
