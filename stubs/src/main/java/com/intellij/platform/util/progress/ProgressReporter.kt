// Stand-in for the host IDE platform's ProgressReporter: counts the steps of a task as they end.
package com.intellij.platform.util.progress

import java.util.concurrent.atomic.AtomicInteger

class ProgressReporter internal constructor(val size: Int) {
  private val done = AtomicInteger()

  val doneSteps: Int get() = done.get()

  suspend fun <T> itemStep(text: String? = null, action: suspend () -> T): T {
    try {
      return action()
    }
    finally {
      done.incrementAndGet()
    }
  }
}
