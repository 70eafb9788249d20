package com.jetbrains.rdserver.protocol

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import java.util.concurrent.CopyOnWriteArrayList

// Holds the listeners of per-client protocol extensions and tells them when a client's project model can take messages
class PerClientProtocolExtListenerManager {
  fun interface Listener {
    fun extensionsReady(projectSession: RemoteProjectSessionImpl, solution: Solution)
  }

  private val listeners = CopyOnWriteArrayList<Listener>()
  private val delivering = CopyOnWriteArrayList<RemoteProjectSessionImpl>()

  fun addListener(listener: Listener) {
    listeners.add(listener)
  }

  fun startDeliveringMessages(projectSession: RemoteProjectSessionImpl, solution: Solution) {
    if (delivering.addIfAbsent(projectSession)) {
      listeners.forEach { it.extensionsReady(projectSession, solution) }
    }
  }
}
