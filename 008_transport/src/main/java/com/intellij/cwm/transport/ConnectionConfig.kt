package com.intellij.cwm.transport

/**
 * Where a transport connects to.
 */
interface ConnectionConfig {
  fun serverUrl(): String
}

/**
 * A connection that trades a one-time token for a session token.
 */
class TokenExchangeConfig(private val serverUrl: String) : ConnectionConfig {
  override fun serverUrl(): String = serverUrl
}

/**
 * A connection of one client within a lobby session.
 */
class SessionConnectionConfig(
  private val serverUrl: String,
  private val sessionId: String,
  private val clientId: String,
) : ConnectionConfig {
  override fun serverUrl(): String = serverUrl

  fun sessionId(): String = sessionId

  fun clientId(): String = clientId
}
