// Stand-in for the host IDE platform's ThreadingAssertions: checks nothing, as the host does in production.
package com.intellij.util.concurrency

object ThreadingAssertions {
  @JvmStatic
  fun assertEventDispatchThread() {}
}
