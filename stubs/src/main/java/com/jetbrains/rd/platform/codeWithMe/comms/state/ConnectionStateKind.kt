// Stand-in for the host IDE platform's ConnectionStateKind: the connection states a client shows.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Faulted : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  data class Declined(val reason: Any?) : ConnectionStateKind()
  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
