// Stand-in for the host IDE platform's ClientSessionsManager: the registry of the client sessions the host runs.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

object ClientSessionsManager {
  private val appSessions = CopyOnWriteArrayList<ClientAppSession>()

  fun addSession(session: ClientAppSession) {
    appSessions.add(session)
  }

  fun removeSession(session: ClientAppSession) {
    appSessions.remove(session)
  }

  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? = appSessions.firstOrNull { it.clientId == clientId }

  @JvmStatic
  fun getAppSessions(kind: ClientKind): List<ClientAppSession> = appSessions.filter { kind.matches(it) }

  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? =
    getAppSession(clientId)?.projectSessions?.firstOrNull { it.project == project }

  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    getAppSessions(kind).mapNotNull { session -> session.projectSessions.firstOrNull { it.project == project } }
}
