package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * A downloadable file: where it is and its checksum.
 */
@Serializable
data class Endpoint(
  val url: String,
  val checksum: String? = null,
)
