package com.intellij.platform.split.connection.protocol.session.model

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CompletableDeferred

// Where a connection's session shows up once the client's wire has been set up
class ConnectionContext {
  private val session = CompletableDeferred<ConnectionSession>()

  fun sessionReady(value: ConnectionSession) {
    session.complete(value)
  }

  // The session, or null if the lifetime ends first
  suspend fun awaitSession(lifetime: Lifetime): ConnectionSession? {
    val waiting = CompletableDeferred<ConnectionSession?>()
    lifetime.onTermination { waiting.complete(null) }
    session.invokeOnCompletion { waiting.complete(if (it == null) session.getCompleted() else null) }
    return waiting.await()
  }
}
