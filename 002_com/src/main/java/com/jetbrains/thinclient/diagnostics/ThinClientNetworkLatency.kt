package com.jetbrains.thinclient.diagnostics

/** The round-trip latency to the host as the client last saw it. */
sealed class ThinClientNetworkLatency {
  object NotInitialized : ThinClientNetworkLatency()

  object NoConnectionToHost : ThinClientNetworkLatency()

  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last value is stale: no fresh one came from the gateway in time. */
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
}
