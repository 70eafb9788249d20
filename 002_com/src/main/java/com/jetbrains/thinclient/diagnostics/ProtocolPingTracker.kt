package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.reactive.Property

/** The last pings measured over the protocol: straight to the host and through its UI thread. */
class ProtocolPingTracker {
  val pingDirect = Property<Int?>(null)
  val pingUiThread = Property<Int?>(null)
}
