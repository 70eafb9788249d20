package com.intellij.platform.split.connection.l.x

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.JoinAnswer
import com.intellij.platform.split.connection.l.k.x.clientWire
import com.intellij.platform.split.connection.l.x.x.EventLoopProvider
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.concurrent.Executors

class JoinTest {
  private val lifetime = LifetimeDefinition()
  private val eventLoop = Executors.newSingleThreadExecutor()
  private val session = clientWire(lifetime).apply { setChannels(listOf("wire")) }.openSession(lifetime)

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    eventLoop.shutdown()
  }

  private fun join() = runBlocking { withTimeout(5_000) { ClientJoin.join(ClientId("guest"), EventLoopProvider(eventLoop), session) } }

  @Test
  fun `the other side's answer decides the join`() {
    val asked = CompletableDeferred<String>()
    session.join.set { clientId -> asked.complete(clientId); JoinAnswer.ACCEPTED }
    assertInstanceOf(JoinAccepted::class.java, join())
    assertEquals("guest", runBlocking { asked.await() })

    session.join.set { JoinAnswer.GUEST_LIMIT_REACHED }
    assertEquals("GUEST_LIMIT_REACHED", (join() as JoinRefused).reason)
  }

  @Test
  fun `no answer before the session ends is no result`() {
    session.join.set { awaitCancellation() }
    Thread { Thread.sleep(200); session.close() }.start()
    assertNull(join())
  }
}
