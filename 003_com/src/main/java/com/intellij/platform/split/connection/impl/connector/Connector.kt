package com.intellij.platform.split.connection.impl.connector

import com.intellij.platform.split.connection.impl.result.model.ConnectionResult

// Makes a connection for a session
fun interface Connector {
  suspend fun connect(): ConnectionResult
}
