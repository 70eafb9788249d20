// Stand-in for the host IDE platform's EdtScheduler: runs protocol actions on the UI thread.
package com.jetbrains.rd.platform.protocol

import com.jetbrains.rd.util.reactive.IScheduler
import javax.swing.SwingUtilities

object EdtScheduler : IScheduler {
  override fun queue(action: () -> Unit) {
    SwingUtilities.invokeLater(action)
  }

  override val isActive: Boolean get() = SwingUtilities.isEventDispatchThread()
}
