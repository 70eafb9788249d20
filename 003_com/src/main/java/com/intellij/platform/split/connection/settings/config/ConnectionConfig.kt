package com.intellij.platform.split.connection.settings.config

import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts, delays and limits of split connections. The objects named ConnectionConfig in the other settings packages
 * hand on to this one.
 */
object ConnectionConfig {
  val settings: ConnectionSettings = ConnectionSettings()

  class ConnectionSettings {
    /** How long a closing connection may take to finish its work. */
    val reconnectTimeoutProperty: Property<Duration> = Property(5.seconds)
    val reconnectTimeout: Duration get() = reconnectTimeoutProperty.value

    val retryDelay: Property<Duration> = Property(1.seconds)
    val retryTimeout: Property<Duration> = Property(5.seconds)

    val connectionTimeout: Property<Duration> = Property(30.seconds)
    val transportTimeout: Property<Duration> = Property(10.seconds)

    /** Idle time after which a wire entry expires, and the byte count above which it is evicted. */
    val wireTimeout: Property<Duration> = Property(10.minutes)
    val wireMaxBytes: Property<Long> = Property(64L * 1024 * 1024)

    val turnRelayDelay: Property<Duration> = Property(Duration.ZERO)
  }
}
