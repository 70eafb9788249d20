package com.jetbrains.rdserver.session

import com.intellij.openapi.diagnostic.Logger
import java.net.InetSocketAddress

// Opens the host's connections toward clients
interface ConnectionManager {
  suspend fun connect(address: InetSocketAddress)

  companion object {
    private val LOG = Logger.getInstance(ConnectionManager::class.java)

    fun logger(): Logger = LOG
  }
}
