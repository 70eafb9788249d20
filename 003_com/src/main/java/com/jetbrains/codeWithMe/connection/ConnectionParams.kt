/*
 * Serializable connection settings: a required user id plus optional names and password.
 */
package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * Fields left out when decoding default to null, so only userId must appear.
 */
@Serializable
data class ConnectionParams(
  val userId: String,
  val displayName: String? = null,
  val hostName: String? = null,
  val roomName: String? = null,
  val password: String? = null,
  val nickname: String? = null
)
