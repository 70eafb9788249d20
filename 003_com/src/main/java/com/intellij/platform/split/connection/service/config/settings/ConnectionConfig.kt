package com.intellij.platform.split.connection.service.config.settings

import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration
import com.intellij.platform.split.connection.settings.config.ConnectionConfig as Settings

object ConnectionConfig {
  val connectionTimeout: IPropertyView<Duration> get() = Settings.settings.connectionTimeout
  val transportTimeout: IPropertyView<Duration> get() = Settings.settings.transportTimeout
}
