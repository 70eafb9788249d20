/*
 * Publishes latency to the host as an observable property, exposed to readers only through a
 * read-only view. Each report publishes no-connection for a negative value, or otherwise a
 * connected value with the latency. A connected value turns into no-value-from-gateway if no newer
 * report arrives within the reconnect stale threshold.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.session.settings.ReconnectSettings
import kotlinx.coroutines.delay

internal class NetworkLatencyTracker(
  connectionLifetime: Lifetime
) {
  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)

  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    // Moving to the next lifetime ends the previous one, which cancels any pending stale timer.
    // This happens before the sign check, so a negative report also stops it.
    val nextLifetime = staleStatusCheckLifetimes.next()

    if (latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
      return
    }

    _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

    // Mark the latency status as stale if no fresh value arrives within the threshold.
    nextLifetime.launchBackground {
      val staleValueThreshold = ReconnectSettings.staleValueThreshold().value()

      delay(staleValueThreshold)
      _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
    }
  }
}
