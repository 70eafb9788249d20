package com.intellij.platform.split.connection.settings.retry

import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration
import com.intellij.platform.split.connection.settings.config.ConnectionConfig as Settings

object ConnectionConfig {
  val retryTimeout: IPropertyView<Duration> get() = Settings.settings.retryTimeout
}
