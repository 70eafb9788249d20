package com.intellij.platform.split.connection.impl.connector.session

import com.intellij.platform.split.connection.impl.connector.Connector

// A client's connection session: its id and the connector that makes its connection
class ConnectionSession(val sessionId: String, private val connector: Connector) {
  fun connector(): Connector = connector

  override fun toString(): String = "ConnectionSession($sessionId)"
}
