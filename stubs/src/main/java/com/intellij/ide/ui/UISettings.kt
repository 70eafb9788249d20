// Stand-in for the host IDE platform's UISettings: the appearance settings, at their defaults.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  companion object {
    @JvmStatic
    var isIdeHelpTooltipEnabled: Boolean = true

    @JvmStatic
    val editorFractionalMetricsHint: Any get() = RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}
