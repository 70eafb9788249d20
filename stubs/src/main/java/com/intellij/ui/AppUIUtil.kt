// Stand-in for the host IDE platform's AppUIUtil: UI-thread and rendering helpers; there is no product icon here.
package com.intellij.ui

import com.intellij.ui.scale.ScaleContext
import java.awt.RenderingHints
import javax.swing.Icon
import javax.swing.SwingUtilities

object AppUIUtil {
  /** There is no product icon here. */
  @JvmStatic
  fun loadApplicationIcon(context: ScaleContext?, size: Int): Icon? = null

  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}
