package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
  val userName: String,
  val token: String? = null,
)
