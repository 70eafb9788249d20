package com.intellij.platform.split.connection.creator

import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import com.intellij.platform.split.connection.reconnect.Connection
import com.intellij.platform.split.connection.reconnect.PingDelaySink

/**
 * A transport made by a [ConnectionTarget]: its byte connection, its frame session and the binding used to agree on it.
 */
interface TransportInfo {
  val name: String
  val transport: Connection
  val session: PingDelaySink
  val binding: Binding

  /** Starts the transport's session; [attemptLimit] bounds its retries. */
  fun start(attemptLimit: Int)

  fun getConnection(): TransportConnection

  interface Binding {
    fun write(frame: Frame)

    suspend fun read(): Any?
  }
}

/**
 * The underlying connection of a transport.
 */
interface TransportConnection {
  fun shutdown()
}
