package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.property.protocol.buffered.AckFrame
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import kotlin.time.Duration.Companion.milliseconds

class LatencyInjectionTest {
  private object IdleChannel : ByteChannel {
    override fun read(dst: ByteBuffer): Int = -1
    override fun write(src: ByteBuffer): Int = 0
    override fun isOpen(): Boolean = true
    override fun close() {}
  }

  @Test
  fun `the direct wire's delay holds back the frames it reads and keeps their order`() {
    val lifetime = LifetimeDefinition()
    try {
      val connection = BufferedConnection("test", IdleChannel, lifetime)
      val (undelayed, delayed) = runBlocking {
        var start = System.currentTimeMillis()
        sendFrameOf(connection, AckFrame(0))
        withTimeout(5_000) { connection.frames.receive() }
        val undelayed = System.currentTimeMillis() - start

        connection.delayControl().setDelay(300.milliseconds)
        start = System.currentTimeMillis()
        for (i in 1..3) sendFrameOf(connection, AckFrame(i))
        val frames = withTimeout(5_000) { List(3) { connection.frames.receive() } }
        assertEquals(listOf(AckFrame(1), AckFrame(2), AckFrame(3)), frames)
        undelayed to System.currentTimeMillis() - start
      }
      assertTrue(undelayed < 250, "undelayed frame took $undelayed ms")
      assertTrue(delayed >= 290, "delayed frames took $delayed ms")
    }
    finally {
      lifetime.terminate()
    }
  }
}
