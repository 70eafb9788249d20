package com.intellij.platform.split.connection.x

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The client's connection service: the host address it connects to and the scope its sessions run in. */
class q private constructor() {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  var serverUri: URI? = null
    private set

  @Volatile
  var sessionRunning: Boolean = false
    private set

  @Volatile
  var linkFollowed: Boolean = false
    private set

  fun x(uri: URI) {
    serverUri = uri
  }

  fun x(): CoroutineScope = scope

  /** Marks whether a session loop runs. */
  fun x(running: Boolean) {
    sessionRunning = running
  }

  /** Marks whether the current connection came from a followed link. */
  fun l(followed: Boolean) {
    linkFollowed = followed
  }

  object q {
    private val instance = q()

    fun x(): com.intellij.platform.split.connection.x.q = instance
  }
}
