package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.RdPatchEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Per-client service: the client's patch engine and the scope patch sessions run in.
 */
class BackendPatchEngineHost(private val session: ClientAppSession) {
  val scope: CoroutineScope = CoroutineScope(SupervisorJob())

  val engine = RdPatchEngine()

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost =
      session.getService(BackendPatchEngineHost::class.java)
  }
}

fun ClientAppSession.getEngine(): RdPatchEngine = BackendPatchEngineHost.getInstance(this).engine
