package com.intellij.platform.split.connection.settings.wire.defaults

import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration
import com.intellij.platform.split.connection.settings.config.ConnectionConfig as Settings

object ConnectionConfig {
  val timeout: IPropertyView<Duration> get() = Settings.settings.wireTimeout
  val maxBytes: IPropertyView<Long> get() = Settings.settings.wireMaxBytes
}
