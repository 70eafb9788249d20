package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.Serializable

/**
 * One side of an established connection.
 */
@Serializable
data class PeerInfo(val clientId: String, val name: String? = null)

/**
 * The lobby's answer to a connection attempt.
 */
@Serializable
data class ConnectionResponse(val sessionId: String, val local: PeerInfo? = null, val remote: PeerInfo? = null)
