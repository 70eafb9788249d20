package com.jetbrains.rdserver.core

import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.codeWithMe.model.toolWindowsModel
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.asyncActionsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.actions.BackendAsyncActionHost
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import com.jetbrains.rdserver.toolWindow.BackendServerToolWindowManager

// Binds a remote client's session to its protocol models: its actions before its application session is initialized,
// its project view once a project session is initialized, and its tool windows once the project session has started
class BackendClientSessionListener : RemoteClientSessionListener {
  override suspend fun beforeAppSessionInitialized(lifetime: LifetimeDefinition, appSession: RemoteAppSessionImpl) {
    BackendAsyncActionHost.getInstance(appSession).bindWithModel(lifetime, appSession.protocol.asyncActionsModel)
  }

  override fun projectSessionInitialized(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl) {
    BackendProjectViewPaneBinding.getInstance(projectSession)?.bindWithModel(projectSession.protocolModel.projectViewModel)
  }

  override fun projectSessionStarted(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl, solution: Solution) {
    (ToolWindowManager.getInstance(projectSession.project) as? BackendServerToolWindowManager)
      ?.registerToolWindows(projectSession, solution.toolWindowsModel.toolWindows, lifetime)
  }
}
