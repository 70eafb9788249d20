package com.intellij.platform.split.connection.config.options

import kotlin.time.Duration
import com.intellij.platform.split.connection.settings.config.ConnectionConfig as Settings

object ConnectionConfig {
  fun turnSettings(): TurnSettings = TurnSettings

  object TurnSettings {
    fun relayDelay(): Duration = Settings.settings.turnRelayDelay.value
  }
}
