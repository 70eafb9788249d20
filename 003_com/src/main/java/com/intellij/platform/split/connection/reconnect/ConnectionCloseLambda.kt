package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.property.DisconnectedState

private class ConnectionCloseLambda(
  @JvmField val connection: SocketConnection
) {
  suspend operator fun invoke() {
    try {
      connection.connectLoop()
    } finally {
      connection.connected.set(DisconnectedState)
    }
  }
}
