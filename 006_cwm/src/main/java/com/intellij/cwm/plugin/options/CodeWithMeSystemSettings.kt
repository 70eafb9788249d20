package com.intellij.cwm.plugin.options

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

/**
 * Application settings of the collaboration feature: the lobby server in use.
 */
class CodeWithMeSystemSettings {
  private val config = MutableStateFlow<LobbyServerConfiguration>(
    LobbyServerConfiguration.Public(LobbyServerUrl(DEFAULT_LOBBY_URL, true)))

  val currentConfig: StateFlow<LobbyServerConfiguration>
    get() = config

  // Stores a user-chosen lobby address; it becomes the public configuration.
  fun setLobbyUrlToPropertiesComponent(url: URL) {
    config.value = LobbyServerConfiguration.Public(LobbyServerUrl(url.toString(), true))
  }

  companion object {
    // no lobby server is known until one is set
    const val DEFAULT_LOBBY_URL: String = ""
  }
}
