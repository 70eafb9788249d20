package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.l.x.x.EventLoopProvider
import java.util.concurrent.Executors

/** The client's runtime environment for a session. */
class ClientEnvironment private constructor(val eventLoopProvider: EventLoopProvider) {
  companion object {
    private val eventLoop = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    fun create(): ClientEnvironment = ClientEnvironment(EventLoopProvider(eventLoop))
  }
}
