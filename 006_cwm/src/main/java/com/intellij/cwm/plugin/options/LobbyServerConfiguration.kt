package com.intellij.cwm.plugin.options

/**
 * Which lobby server sessions go through.
 */
sealed class LobbyServerConfiguration {
  object Loading : LobbyServerConfiguration()

  object Disabled : LobbyServerConfiguration()

  data class Enterprise(val url: LobbyServerUrl) : LobbyServerConfiguration()

  data class Public(val url: LobbyServerUrl) : LobbyServerConfiguration()
}

/**
 * A lobby server address and whether the user may change it.
 */
data class LobbyServerUrl(val serverURL: String, val isEditable: Boolean)
