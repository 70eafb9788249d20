// Stand-in for the host IDE platform's RdPatchEngine: collects the changes of one patch session and sends them
// when the session closes.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdPatchItem
import kotlinx.coroutines.CompletableDeferred

class RdPatchEngine {
  class PatchSession(val details: String) {
    private val completed = CompletableDeferred<Unit>()
    val items = ArrayList<RdPatchItem>()

    suspend fun awaitCompleted() = completed.await()

    internal fun complete() {
      completed.complete(Unit)
    }
  }

  class SessionToken(val session: PatchSession)

  inner class ChangeScope {
    fun pushChange(item: RdPatchItem) {
      (currentSession ?: error("No patch session")).items.add(item)
    }
  }

  @Volatile
  var currentSession: PatchSession? = null
    private set

  val currentChangeScope = ChangeScope()

  val sent = ArrayList<PatchSession>()

  fun openAccumulatingSession(accumulate: Boolean, details: String, session: ClientAppSession): SessionToken {
    val opened = currentSession ?: PatchSession(details).also { currentSession = it }
    return SessionToken(opened)
  }

  fun closeCurrentSession(details: String) {
    val closing = currentSession ?: return
    currentSession = null
    sent.add(closing)
    closing.complete()
  }
}
