package com.intellij.platform.split.connection.config.timing

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timings of the connection protocol: ping interval, idle timeout, and the delay before a lost transport's lifetime
 * ends.
 */
object ConnectionTimingSettings {
  class DurationSetting(val name: String, val defaultValue: Duration) {
    private val current = AtomicReference(defaultValue)

    var value: Duration
      get() = current.get()
      set(newValue) = current.set(newValue)
  }

  private val pingsInterval = DurationSetting("pingsInterval", 1.seconds)
  private val connectionIdleTimeout = DurationSetting("connectionIdleTimeout", 30.seconds)
  private val transportLifetimeTerminationDelay = DurationSetting("transportLifetimeTerminationDelay", 5.seconds)

  fun pingsIntervalSetting(): DurationSetting = pingsInterval
  fun setPingsInterval(value: Duration) {
    pingsInterval.value = value
  }

  fun connectionIdleTimeoutSetting(): DurationSetting = connectionIdleTimeout
  fun setConnectionIdleTimeout(value: Duration) {
    connectionIdleTimeout.value = value
  }

  fun transportLifetimeTerminationDelaySetting(): DurationSetting = transportLifetimeTerminationDelay
  fun setTransportLifetimeTerminationDelay(value: Duration) {
    transportLifetimeTerminationDelay.value = value
  }
}
