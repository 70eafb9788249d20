package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The artificial UI ping delay: once a second the UI thread is held for the set delay.
 */
class ConnectionWidgetDelayableUiProcessor(private val scope: CoroutineScope) {
  private val uiDelay = AtomicReference(Duration.ZERO)

  fun setDelay(delay: Duration) {
    uiDelay.set(delay)
  }

  fun launchUiDelaysProcessor(): Job = scope.launch {
    while (isActive) {
      val hold = uiDelay.get()
      if (hold.isPositive()) {
        withContext(Dispatchers.EDT) { Thread.sleep(hold.inWholeMilliseconds) }
      }
      delay(1.seconds)
    }
  }
}
