package com.jetbrains.rdserver.core

import com.intellij.ide.plugins.PluginXml
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ServiceContainer
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A remote client's session with one project: the project's protocol model and the per-client project services
class RemoteProjectSessionImpl(
  override val project: Project,
  override val appSession: RemoteAppSessionImpl,
  val protocolModel: Solution,
) : ServiceContainer("project"), ClientProjectSession {
  init {
    appSession.addProjectSession(this)
  }

  // Creates the per-client project services ahead of their first use
  fun preloadServices(scope: CoroutineScope) {
    for (implementation in PluginXml.getInstance().attributes("projectService", "serviceImplementation")) {
      val element = PluginXml.getInstance().find("projectService", "serviceImplementation", implementation)
      if (element?.getAttribute("client") != "remote") continue
      scope.launch {
        runCatching { getService(Class.forName(implementation)) }
          .onFailure { logger<RemoteProjectSessionImpl>().warn("Cannot preload $implementation", it) }
      }
    }
  }

  override fun toString(): String = "RemoteProjectSession(${project.name}, $clientId)"
}
