package com.jetbrains.thinclient.starter

import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.thinclient.link.LinkConnectionLoop
import java.net.URI
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asFlow

/** The common part of the thin client's application starters: each join link after the starter's id is connected to. */
open class ThinClientStarterBase : ModernApplicationStarter() {
  /** Whether the starter still has to store the new-UI choice when it starts. */
  var needsToStoreNewUiInStart: Boolean = true

  override suspend fun start(args: List<String>) {
    ConnectAndOpenProjectAction(this)()
    coroutineScope {
      LinkConnectionLoop(LocalUserSettings.getUserName(), this)
        .run(args.drop(1).map { LinkConnectionLoop.NewConnection(URI(it)) }.asFlow())
    }
  }

  companion object {
    /** The stored state of the previous start, if there is one. */
    @Volatile
    var storedState: Any? = null

    @JvmStatic
    fun resolveState(): Any? = storedState
  }
}
