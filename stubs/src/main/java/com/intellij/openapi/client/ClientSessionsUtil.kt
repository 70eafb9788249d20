// Stand-in for the host IDE platform's ClientSessionsUtil: the current session is the local user's.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager

object ClientSessionsUtil {
  private val localSession = ClientAppSession(ClientId.localId)

  @JvmStatic
  fun getCurrentSession(@Suppress("UNUSED_PARAMETER") componentManager: ComponentManager): ClientAppSession = localSession
}
