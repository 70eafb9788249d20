// Stand-in for the host IDE platform's ClientSessionsUtil: the current session is the local user's.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.ServiceContainer

object ClientSessionsUtil {
  private val localSession: ClientAppSession = object : ServiceContainer("clientApp"), ClientAppSession {
    override val clientId: ClientId = ClientId.localId
  }

  @JvmStatic
  fun getCurrentSession(@Suppress("UNUSED_PARAMETER") componentManager: ComponentManager): ClientAppSession = localSession
}
