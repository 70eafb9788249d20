package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * How the client is launched.
 */
@Serializable
data class ConnectionOptions(
  val executable: String,
  val arguments: List<String> = emptyList(),
)
