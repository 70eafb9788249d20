// Stand-in for the vendor Java runtime's JBR: its font metrics accessor, here measured through AWT text layout.
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
  class Metrics(val font: Font, val context: FontRenderContext)

  class FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): Metrics = Metrics(font, context)

    fun codePointWidth(metrics: Metrics, codePoint: Int): Float =
      metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.context).width.toFloat()
  }

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor()
}
