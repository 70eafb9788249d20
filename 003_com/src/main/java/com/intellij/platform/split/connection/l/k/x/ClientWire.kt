package com.intellij.platform.split.connection.l.k.x

import com.jetbrains.rd.util.lifetime.Lifetime

/** Opens client sessions over the channels of one transport. */
class ClientWire internal constructor(private val lifetime: Lifetime) {
  @Volatile
  private var channels: List<String> = emptyList()

  fun setChannels(channels: List<String>) {
    this.channels = channels
  }

  /** Opens a session on the wire for the given lifetime, named after the first channel. */
  fun openSession(sessionLifetime: Lifetime): WireSession {
    check(channels.isNotEmpty())
    return WireSession(channels.first(), sessionLifetime.createNested())
  }
}

/** A client wire living as long as the given lifetime. */
fun clientWire(lifetime: Lifetime): ClientWire = ClientWire(lifetime)
