// Stand-in for the host IDE platform's ConnectionStateKind: the states a split-mode connection goes through.
package com.jetbrains.rd.platform.codeWithMe.comms.state

import com.intellij.platform.split.connection.ConnectionDeclineReason

sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Faulted : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  data class Declined(val reason: ConnectionDeclineReason) : ConnectionStateKind()
  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
