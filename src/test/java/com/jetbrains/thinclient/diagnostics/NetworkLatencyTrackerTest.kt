package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.session.settings.ReconnectSettings
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class NetworkLatencyTrackerTest {
  private val lifetime = LifetimeDefinition()

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    ReconnectSettings.staleValueThreshold().current = 10.seconds
  }

  @Test
  fun `reports the latency and marks it stale when no fresh value comes`() {
    ReconnectSettings.staleValueThreshold().current = 50.milliseconds
    val tracker = NetworkLatencyTracker(lifetime)
    assertEquals(ThinClientNetworkLatency.NotInitialized, tracker.networkLatency.value)

    tracker.reportNetworkLatency(42)
    assertEquals(ThinClientNetworkLatency.Connected(42), tracker.networkLatency.value)

    val deadline = System.currentTimeMillis() + 5000
    while (tracker.networkLatency.value is ThinClientNetworkLatency.Connected && System.currentTimeMillis() < deadline) Thread.sleep(10)
    assertEquals(ThinClientNetworkLatency.NoValueFromGateway(42), tracker.networkLatency.value)
  }

  @Test
  fun `a fresh value cancels the stale check and a negative one means no connection`() {
    ReconnectSettings.staleValueThreshold().current = 200.milliseconds
    val tracker = NetworkLatencyTracker(lifetime)
    tracker.reportNetworkLatency(10)
    tracker.reportNetworkLatency(-1)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
    Thread.sleep(400)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
  }

  @Test
  fun `ping levels map to metric levels`() {
    assertEquals(com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus.DANGER,
                 PingStatus.Companion.Status.Danger.toMetricStatus())
  }
}
