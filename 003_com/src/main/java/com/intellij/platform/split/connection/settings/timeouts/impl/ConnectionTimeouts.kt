package com.intellij.platform.split.connection.settings.timeouts.impl

import com.intellij.platform.split.connection.x.l.q
import com.jetbrains.rdserver.timeout.TimeoutSettings

// The connection timeouts the host uses, in milliseconds
object ConnectionTimeouts : TimeoutSettings {
  override var connectTimeout: q = q(30_000)
    private set
  override var readTimeout: q = q(60_000)
    private set
  override var writeTimeout: q = q(60_000)
    private set

  override fun setConnectTimeout(duration: Long) {
    connectTimeout = q(duration)
  }

  override fun setWriteTimeout(duration: Long) {
    writeTimeout = q(duration)
  }

  override fun setReadTimeout(duration: Long) {
    readTimeout = q(duration)
  }
}
