/*
 * Implements DelaySource with the delay kept in an AtomicReference, starting at zero, so threads
 * read and replace it atomically.
 */
package com.intellij.platform.split.connection.buffered

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration

class AtomicDelay: DelaySource {

  private val delayRef = AtomicReference(Duration.ZERO)

  override var delay : Duration
    get() = delayRef.get()
    set(value) = delayRef.set(value)

}
