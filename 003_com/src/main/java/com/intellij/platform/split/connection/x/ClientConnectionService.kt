package com.intellij.platform.split.connection.x

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/** The client's connection service: the host address it connects to and the scope its sessions run in. */
class ClientConnectionService private constructor() {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  var serverUri: URI? = null
    private set

  fun useServerUri(uri: URI) {
    serverUri = uri
  }

  fun scope(): CoroutineScope = scope

  /** Called when a session loop starts (true) or the connection is dropped (false): dropping it ends the session loops. */
  fun setRunning(running: Boolean) {
    if (!running) scope.coroutineContext.cancelChildren()
  }

  /** Called when a new link replaces the followed one; the service keeps no link state. */
  fun l(followed: Boolean) {
  }

  object Holder {
    private val instance = ClientConnectionService()

    fun getInstance(): ClientConnectionService = instance
  }
}
