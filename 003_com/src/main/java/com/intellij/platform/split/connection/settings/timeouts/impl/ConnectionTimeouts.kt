package com.intellij.platform.split.connection.settings.timeouts.impl

import com.intellij.platform.split.connection.x.l.Timeout
import com.jetbrains.rdserver.timeout.TimeoutSettings

// The connection timeouts the host uses, in milliseconds
object ConnectionTimeouts : TimeoutSettings {
  override var connectTimeout: Timeout = Timeout(30_000)
    private set
  override var readTimeout: Timeout = Timeout(60_000)
    private set
  override var writeTimeout: Timeout = Timeout(60_000)
    private set

  override fun setConnectTimeout(duration: Long) {
    connectTimeout = Timeout(duration)
  }

  override fun setWriteTimeout(duration: Long) {
    writeTimeout = Timeout(duration)
  }

  override fun setReadTimeout(duration: Long) {
    readTimeout = Timeout(duration)
  }
}
