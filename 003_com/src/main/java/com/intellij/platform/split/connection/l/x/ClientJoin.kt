package com.intellij.platform.split.connection.l.x

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.JoinAnswer
import com.intellij.platform.split.connection.l.k.x.WireSession
import com.intellij.platform.split.connection.l.x.x.EventLoopProvider
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.CompletableDeferred

/** Joins a client to the host over an open session. */
object ClientJoin {
  /**
   * Asks the other side over the session to join the client; its answer comes on the event loop. Accepted is [JoinAccepted], any
   * other answer or a failed call is [JoinRefused]; null when the session ended before the other side answered.
   */
  suspend fun join(clientId: ClientId, eventLoopProvider: EventLoopProvider, session: WireSession): JoinResult? {
    val answer = CompletableDeferred<RdTaskResult<JoinAnswer>?>()
    val eventLoop = object : IScheduler {
      override fun queue(action: () -> Unit) = eventLoopProvider.executor.execute(action)
      override val isActive: Boolean get() = true
    }
    if (!session.lifetime.onTerminationIfAlive { answer.complete(null) }) return null
    session.join.startAndAdviseOn(session.lifetime, eventLoop, clientId.value) { answer.complete(it) }
    return when (val result = answer.await()) {
      null, is RdTaskResult.Cancelled -> null
      is RdTaskResult.Success -> if (result.value == JoinAnswer.ACCEPTED) JoinAccepted() else JoinRefused(result.value.name)
      is RdTaskResult.Fault -> JoinRefused(result.error.message)
    }
  }
}
