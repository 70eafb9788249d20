package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

@Serializable
data class Platform(
  val os: String,
  val arch: String,
)
