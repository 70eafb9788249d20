package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.property.protocol.buffered.AckFrame
import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.milliseconds

class LatencyInjectionTest {
  private class Delivery(val frame: Frame, val at: Long)

  @Test
  fun `frames wait out the delay and keep their order`() {
    var sentAt = 0L
    val result = runBlocking {
      val delay = AtomicDelay().apply { this.delay = 150.milliseconds }
      val flags = ChannelFlags(delay)
      val consumer = CoroutineScope(Dispatchers.Default).launch { ChannelConsumer(flags)(this) }
      val delivered = Channel<Delivery>(Channel.UNLIMITED)
      sentAt = System.currentTimeMillis()
      for (i in 1..3) flags.offer(AckFrame(i)) { delivered.trySend(Delivery(it, System.currentTimeMillis())) }
      withTimeout(5_000) { List(3) { delivered.receive() } }.also {
        flags.close()
        consumer.join()
      }
    }

    assertEquals(listOf(AckFrame(1), AckFrame(2), AckFrame(3)), result.map { it.frame })
    assertTrue(result.first().at - sentAt >= 140, "delivered after ${result.first().at - sentAt} ms")
    // the delay counts from when a frame was offered, so frames offered together arrive together
    assertTrue(result.last().at - result.first().at < 100, "spread ${result.last().at - result.first().at} ms")
  }

  @Test
  fun `a changed delay applies to the frames offered after it`() {
    val delay = AtomicDelay()
    val flags = ChannelFlags(delay)
    val times = runBlocking {
      val consumer = CoroutineScope(Dispatchers.Default).launch { ChannelConsumer(flags)(this) }
      val delivered = Channel<Long>(Channel.UNLIMITED)
      val start = System.currentTimeMillis()
      flags.offer(AckFrame(1)) { delivered.trySend(System.currentTimeMillis() - start) }
      val first = withTimeout(5_000) { delivered.receive() }
      delay.delay = 300.milliseconds
      val changedAt = System.currentTimeMillis()
      flags.offer(AckFrame(2)) { delivered.trySend(System.currentTimeMillis() - changedAt) }
      val second = withTimeout(5_000) { delivered.receive() }
      flags.close()
      consumer.join()
      first to second
    }

    assertTrue(times.first < 250, "undelayed frame took ${times.first} ms")
    assertTrue(times.second >= 290, "delayed frame took ${times.second} ms")
  }
}
