package com.jetbrains.thinclient.ui

import com.intellij.platform.split.connection.x.ClientConnectionService

/** Drops the client's connection. */
object DisconnectHelper {
  fun forceDisconnect() {
    ClientConnectionService.Holder.getInstance().setRunning(false)
  }
}
