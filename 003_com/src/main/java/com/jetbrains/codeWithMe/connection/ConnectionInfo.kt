/*
 * Serializable connection record holding server and client URIs, required capability flags and
 * artifact entries, plus optional description, credentials, token, timeout and endpoint settings.
 */
package com.jetbrains.codeWithMe.connection

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * The URI fields name UriSerializer because kotlinx.serialization has no built-in serializer for
 * java.net.URI.
 */
@Serializable
data class ConnectionInfo(
  val name: String,
  val description: String? = null,
  @Serializable(UriSerializer::class)
  val serverUri: URI,
  @Serializable(UriSerializer::class)
  val clientUri: URI,
  val credentials: Credentials? = null,

  val capabilities: Set<Flag>,
  val token: String? = null,
  val entries: List<Artifact>,
  val timeout: Int? = null,
  val config: Endpoint? = null
) {
  /**
   * An empty companion lets extension functions be called on ConnectionInfo itself.
   */
  companion object
}
