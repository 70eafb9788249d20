// Stand-in for the host IDE platform's client application session: one client with its own instances of the
// application services registered in the plugin descriptor.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ServiceContainer
import java.util.concurrent.CopyOnWriteArrayList

open class ClientAppSessionImpl(override val clientId: ClientId, private val type: ClientType) :
  ServiceContainer("application"), ClientAppSession {
  override val name: String get() = clientId.value
  override val isLocal: Boolean get() = type == ClientType.LOCAL
  override val isController: Boolean get() = type == ClientType.CONTROLLER
  override val projectSessions: MutableList<ClientProjectSession> = CopyOnWriteArrayList()
}
