package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.json.Json

/**
 * The JSON form of the lobby protocol; fields a newer server adds are skipped.
 */
object ProtocolSerialization {
  private val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
  }

  @JvmStatic
  fun json(): Json = json
}
