package com.intellij.platform.split.connection.config.settings

import java.util.function.Supplier
import kotlin.time.Duration
import com.intellij.platform.split.connection.settings.config.ConnectionConfig as Settings

object ConnectionConfig {
  fun retryDelay(): Supplier<Duration> = Supplier { Settings.settings.retryDelay.value }
}
