/*
 * Declares a readable and writable delay Duration, which AtomicDelay stores atomically.
 */
package com.intellij.platform.split.connection.buffered

import kotlin.time.Duration

interface DelaySource {

  var delay: Duration

}
