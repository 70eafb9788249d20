package com.jetbrains.thinclient.pluginsSync

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.Signal

/** The plugin-sync requests the frontend sends over the session protocol. */
object ThinClientPluginSyncProtocolHelper {
  class PluginSyncModel {
    /** Asks the backend to restart; the value says whether to suggest a rebuild on restart. */
    val restartBackend = Signal<Boolean>()
  }

  fun model(protocol: IProtocol): PluginSyncModel = protocol.getOrCreateExtension { PluginSyncModel() }

  fun requestBackendRestart(protocol: IProtocol, suggestRebuildOnRestart: Boolean) {
    model(protocol).restartBackend.fire(suggestRebuildOnRestart)
  }
}
