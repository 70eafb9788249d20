package com.jetbrains.thinclient.ui

import com.intellij.platform.split.connection.x.q

/** Drops the client's connection. */
object DisconnectHelper {
  fun forceDisconnect() {
    q.q.x().x(false)
  }
}
