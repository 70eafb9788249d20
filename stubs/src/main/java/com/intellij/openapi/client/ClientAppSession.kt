// Stand-in for the host IDE platform's ClientAppSession: one client's session with the application, with its own
// per-client services.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager

interface ClientAppSession : ComponentManager {
  val clientId: ClientId
  val name: String
  val isLocal: Boolean
  val isRemote: Boolean get() = !isLocal
  val isController: Boolean
  val isOwner: Boolean get() = isLocal || isController
  val isGuest: Boolean get() = isRemote && !isController
  val projectSessions: List<ClientProjectSession>
}
