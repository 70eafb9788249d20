package com.intellij.platform.split.connection.client.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.creator.TransportInfo
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * A client's wire kept in the [WireEntryRegistry]; [lastUsed] is when the client last closed it, null while in use.
 */
class WireEntry(val wire: Wire) {
  @Volatile
  var lastUsed: Long? = null

  override fun toString(): String = "WireEntry(${wire.channel.displayName}, lastUsed=$lastUsed)"

  /**
   * A wire: its channel, its configuration and how to close it.
   */
  interface Wire {
    val channel: Channel
    val config: Config

    fun close()
  }

  interface Channel {
    val name: String
    val displayName: String
    val clientId: ClientId
    val transport: TransportInfo?

    /** Bytes held by the channel, not yet confirmed by the other end. */
    val bytesSize: Long
  }

  interface Config {
    val lifetime: Lifetime
  }
}
