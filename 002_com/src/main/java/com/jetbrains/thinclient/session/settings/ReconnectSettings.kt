package com.jetbrains.thinclient.session.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Timings of the client's reconnection and latency reports. */
class ReconnectSettings {
  /** A duration setting that can be changed at run time. */
  class DurationSetting(@Volatile var current: Duration) {
    fun value(): Duration = current
  }

  @Volatile
  var reconnectDelay: Duration = 1.seconds

  fun reconnectDelay(): Duration = reconnectDelay

  companion object {
    private val instance = ReconnectSettings()
    private val staleValueThreshold = DurationSetting(10.seconds)

    @JvmStatic
    fun getInstance(): ReconnectSettings = instance

    /** After this long without a fresh latency value the last one is reported as stale. */
    @JvmStatic
    fun staleValueThreshold(): DurationSetting = staleValueThreshold
  }
}
