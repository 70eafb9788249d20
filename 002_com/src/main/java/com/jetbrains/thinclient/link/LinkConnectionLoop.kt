package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.jetbrains.thinclient.flow.ConnectionUrl

/** Opens and drops connections as links ask for them, one connection at a time. */
class LinkConnectionLoop(val userName: String, private val scope: CoroutineScope) {
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionUrl>, val job: Job)

  class NewConnection(val url: URI) : ConnectionRequest

  object Disconnect : ConnectionRequest

  /** Handles the requests of the flow until it ends or the loop is terminated. */
  internal suspend fun run(requests: Flow<ConnectionRequest>) {
    requests.collect(ConnectionTrackerCollector(Ref.ObjectRef(), Ref.ObjectRef(), this, scope))
  }

  fun terminate() {
    scope.cancel()
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}
