// Stand-in for the host IDE platform's ClientSessionsUtil: the session of the client the current code works for.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import java.util.function.Consumer

object ClientSessionsUtil {
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    ClientSessionsManager.getAppSession(ClientId.current) ?: error("No session of ${ClientId.current} in $application")

  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: Consumer<ClientAppSession>) {
    for (session in ClientSessionsManager.getAppSessions(kind)) {
      ClientId.withClientId(session.clientId) { action.accept(session) }
    }
  }
}
