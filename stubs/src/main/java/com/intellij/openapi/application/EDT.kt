// Stand-in for the host IDE platform's UI-thread dispatcher: Swing's event thread.
package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.swing.SwingUtilities
import kotlin.coroutines.CoroutineContext

private object EventThreadDispatcher : CoroutineDispatcher() {
  override fun dispatch(context: CoroutineContext, block: Runnable) = SwingUtilities.invokeLater(block)
}

val Dispatchers.EDT: CoroutineDispatcher get() = EventThreadDispatcher
