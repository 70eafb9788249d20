// Stand-in for the host IDE platform's ClientProjectSession: one client's session with an open project.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project

interface ClientProjectSession : ComponentManager {
  val project: Project
  val appSession: ClientAppSession
  val clientId: ClientId get() = appSession.clientId
  val isLocal: Boolean get() = appSession.isLocal
  val isRemote: Boolean get() = appSession.isRemote
  val isController: Boolean get() = appSession.isController
  val isGuest: Boolean get() = appSession.isGuest
}
