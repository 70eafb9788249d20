// Stand-in for the host IDE platform's AppUIUtil: UI-thread and rendering helpers.
package com.intellij.ui

import java.awt.RenderingHints
import javax.swing.SwingUtilities

object AppUIUtil {
  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}
