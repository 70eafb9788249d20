package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession

/**
 * The debugger under remote development: a remote client sees the debugger through remote UI once that is enabled.
 */
object BackendDebuggerHost {
  @Volatile
  var luxDebuggerEnabled: Boolean = false

  fun useLuxDebugger(appSession: ClientAppSession): Boolean = luxDebuggerEnabled && appSession.isRemote
}
