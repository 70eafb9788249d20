// Stand-in for the host IDE platform's thread helper: interrupts a thread and waits for it to end, bounded in time.
package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  fun gracefullyJoinThread(thread: Thread, timeoutMs: Long = 1000) {
    if (thread === Thread.currentThread()) return
    thread.interrupt()
    thread.join(timeoutMs)
  }
}
