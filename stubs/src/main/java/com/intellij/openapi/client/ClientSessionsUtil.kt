// Stand-in for the host IDE platform's ClientSessionsUtil: the local session is the only one here.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

object ClientSessionsUtil {
  private val localSession = object : ClientAppSession {
    override val clientId = ClientId("Host")
  }

  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = localSession
}
