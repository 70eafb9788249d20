package com.jetbrains.rdserver.core

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

// Hears the steps of a remote client's session start
interface RemoteClientSessionListener {
  suspend fun beforeAppSessionInitialized(lifetime: LifetimeDefinition, appSession: RemoteAppSessionImpl) {}

  fun projectSessionInitialized(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl) {}

  fun projectSessionStarted(lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl, solution: Solution) {}
}
