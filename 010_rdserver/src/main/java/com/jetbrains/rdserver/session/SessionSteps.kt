package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

// The steps of a client's session start that startClientSession runs in order

internal fun initializeSession(listener: RemoteClientSessionListener, lifetime: LifetimeDefinition, projectSession: RemoteProjectSessionImpl) {
  listener.projectSessionInitialized(lifetime, projectSession)
}

internal fun showSolution(solution: Solution) {
  solution.solutionLifecycle.isShown.set(true)
}

internal fun startSessionServices(listener: RemoteClientSessionListener,
                                  lifetime: LifetimeDefinition,
                                  projectSession: RemoteProjectSessionImpl,
                                  solution: Solution) {
  listener.projectSessionStarted(lifetime, projectSession, solution)
}
