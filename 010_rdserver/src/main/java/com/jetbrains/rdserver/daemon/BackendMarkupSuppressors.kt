package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Per-client service: while a suppression is alive, markup changes are not sent to the client.
 */
class BackendMarkupSuppressors {
  class Suppressor {
    private val reasons = CopyOnWriteArrayList<String>()

    val isSuppressed: Boolean get() = reasons.isNotEmpty()

    fun suppress(lifetime: Lifetime, reason: String) {
      reasons.add(reason)
      lifetime.onTermination { reasons.remove(reason) }
    }
  }

  val globalSuppressor = Suppressor()

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors =
      session.getService(BackendMarkupSuppressors::class.java)
  }
}
