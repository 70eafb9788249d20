/*
 * Runs the socket connection's connect routine and always marks it disconnected afterward, even if
 * connecting throws or is cancelled.
 */
package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.property.DisconnectedState

internal class ConnectionCloseLambda(
  @JvmField val connection: SocketConnection
) {
  suspend operator fun invoke() {
    try {
      connection.runConnect()
    } finally {
      connection.connected.set(DisconnectedState)
    }
  }
}
