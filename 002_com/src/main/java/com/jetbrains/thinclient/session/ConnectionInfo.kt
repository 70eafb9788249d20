package com.jetbrains.thinclient.session

import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Where the client connects to. */
data class ConnectionInfo(val url: URI) {
  fun uri(): URI = url

  companion object {
    private val current = MutableStateFlow<ConnectionInfo?>(null)

    /** The connection the client should have now; null until it is known. */
    val flow: StateFlow<ConnectionInfo?> get() = current

    fun set(info: ConnectionInfo?) {
      current.value = info
    }
  }
}
