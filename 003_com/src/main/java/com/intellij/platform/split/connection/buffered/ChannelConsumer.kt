package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class ChannelConsumer(private val owner: ChannelFlags) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    owner.source.consume {
      // waits out each entry's delay, then hands its frame to the entry's callback
      for (entry in this) {
        owner.awaitDelay(entry.timedDelay.delay)
        entry.callback(entry.timedDelay.frame)
      }
    }
  }

}
