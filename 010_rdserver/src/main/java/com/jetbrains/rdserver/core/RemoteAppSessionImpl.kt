package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ServiceContainer
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.CopyOnWriteArrayList

// A remote client's session with the application: its protocol and its per-client services
class RemoteAppSessionImpl(
  override val clientId: ClientId,
  override val name: String,
  val protocol: IProtocol,
  override val isController: Boolean,
) : ServiceContainer("application"), ClientAppSession {
  private val projectSessionList = CopyOnWriteArrayList<RemoteProjectSessionImpl>()

  override val isLocal: Boolean get() = false

  override val projectSessions: List<ClientProjectSession> get() = projectSessionList

  internal fun addProjectSession(session: RemoteProjectSessionImpl) {
    projectSessionList.add(session)
  }

  override fun toString(): String = "RemoteAppSession($name, $clientId)"
}
