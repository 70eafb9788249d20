package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

@Serializable
data class Artifact(
  val name: String,
  val url: String,
  val checksum: String? = null,
)
