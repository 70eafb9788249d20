package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.Serializable

@Serializable
enum class ClientTransport { Direct, Relay }

@Serializable
data class ClientIdentifier(val value: String)

@Serializable
data class ClientConnectedEvent(
  val sessionId: String,
  val clientId: String,
  val transport: ClientTransport,
  val connectionClientId: String,
  val connectedClientMoniker: ClientIdentifier? = null,
  val connectedUserSubject: ClientIdentifier? = null,
)

@Serializable
data class ClientDisconnectedEvent(
  val sessionId: String,
  val clientId: String,
  val transport: ClientTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClientMoniker: ClientIdentifier? = null,
  val disconnectedUserSubject: ClientIdentifier? = null,
)

@Serializable
data class LegacyClientConnectedEvent(val transport: ClientTransport, val connectionClientId: String)

@Serializable
data class LegacyClientDisconnectedEvent(
  val transport: ClientTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
)

@Serializable
data class ReadyEvent(val sessionId: String, val clientId: String)
