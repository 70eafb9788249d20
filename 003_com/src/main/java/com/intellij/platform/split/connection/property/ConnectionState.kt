package com.intellij.platform.split.connection.property

/**
 * State of a transport connection.
 */
sealed class ConnectionState {
  override fun toString(): String = javaClass.simpleName
}

object ConnectingState : ConnectionState()

object ConnectionOpened : ConnectionState()

/** The QUIC transport's established state. */
object ClosedValue : ConnectionState()

object ConnectionClosed : ConnectionState()

object DisconnectedState : ConnectionState()

data class ConnectionFailed(val error: Throwable) : ConnectionState()
