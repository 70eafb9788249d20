package com.intellij.platform.split.connection.controlCenterTab.state

/**
 * The stored values of the internal connection-config tab.
 */
class ConnectionConfigurationWidgetState {
  val delayPingDirect: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val delayPingUi: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val connectionIdleTimeout: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val pingsInterval: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
  val transportLifetimeTerminationDelay: ConnectionConfigDurationStateProperty = ConnectionConfigDurationStateProperty()
}
