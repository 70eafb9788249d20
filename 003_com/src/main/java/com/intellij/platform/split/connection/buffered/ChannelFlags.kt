package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.transport.buffered.frame.Frame
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

/**
 * Latency injection: each frame offered waits out the [delaySource]'s delay, counted from when it was offered, before
 * [ChannelConsumer] hands it to its callback. Frames leave in the order they came.
 */
internal class ChannelFlags(private val delaySource: DelaySource) {
  class Entry(val timedDelay: TimedDelay, val callback: (Frame) -> Unit)

  private val entries = Channel<Entry>(Channel.UNLIMITED)

  val source: ReceiveChannel<Entry> get() = entries

  fun offer(frame: Frame, callback: (Frame) -> Unit) {
    val dueAt = System.currentTimeMillis() + delaySource.delay.inWholeMilliseconds
    entries.trySend(Entry(TimedDelay(frame, dueAt), callback))
  }

  fun close() {
    entries.close()
  }

  /** Waits until [dueAt], a time in milliseconds. */
  suspend fun awaitDelay(dueAt: Long) {
    val rest = dueAt - System.currentTimeMillis()
    if (rest > 0) delay(rest)
  }
}
