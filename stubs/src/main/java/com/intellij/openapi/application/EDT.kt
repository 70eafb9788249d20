// Stand-in for the host IDE platform's EDT dispatcher: runs coroutines on Swing's event thread.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.swing.SwingUtilities
import kotlin.coroutines.CoroutineContext

private object EdtDispatcher : CoroutineDispatcher() {
  override fun isDispatchNeeded(context: CoroutineContext): Boolean = !SwingUtilities.isEventDispatchThread()

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    SwingUtilities.invokeLater(block)
  }
}

val Dispatchers.EDT: CoroutineDispatcher get() = EdtDispatcher
