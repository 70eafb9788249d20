package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.impl.result.model.ConnectionResult
import com.intellij.platform.split.connection.l.ClientConnectionState
import com.intellij.platform.split.connection.protocol.session.model.ConnectionSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.core.BackendClientSessionListener
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import com.jetbrains.rdserver.session2.ConnectionNegotiator
import com.jetbrains.rdserver.session2.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

// The host's side of client connections: once a connection's session is connected, starts the client's application
// session and, for each open project, its project session
class BackendClientSessionHost(private val scope: CoroutineScope) : ConnectionHost {
  private val listener: RemoteClientSessionListener = BackendClientSessionListener()

  private val extListenerManager = PerClientProtocolExtListenerManager()

  override fun runSession(lifetime: Lifetime, session: ConnectionSession, scheduler: IScheduler, enabled: Boolean) {
    scope.launch {
      val result = ConnectionSetupLambda(session)(this)
      if (result is ConnectionResult.Failed) {
        LOG.warn("Connection of $session failed", result.reason)
        return@launch
      }
      startSession(lifetime.createNested(), ClientId(session.sessionId), Protocol(session.sessionId), isController = false)
    }
  }

  /** Starts a client's application session, then a project session for each open project once the client is ready. */
  suspend fun startSession(lifetime: LifetimeDefinition, clientId: ClientId, protocol: IProtocol, isController: Boolean,
                           projects: Array<Project> = ProjectManager.getInstance().openProjects): RemoteAppSessionImpl {
    val appSession = RemoteAppSessionImpl(clientId, clientId.value, protocol, isController)
    AppSessionInitLambda(listener, lifetime, appSession)()
    ClientSessionsManager.addSession(appSession)
    lifetime.onTermination {
      ClientSessionsManager.removeSession(appSession)
      appSession.dispose()
    }
    for (project in projects) {
      val solution = Solution(project.name)
      val projectSession = RemoteProjectSessionImpl(project, appSession, solution)
      lifetime.coroutineScope.launch {
        ReadyWaitLambda(solution)(this)
        try {
          startClientSession(appSession, extListenerManager, projectSession, solution, listener, lifetime)
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (e: Throwable) {
          LOG.warn("Session start of $projectSession failed", e)
        }
      }
    }
    return appSession
  }

  override fun onNegotiatorTerminated(negotiator: ConnectionNegotiator) {
    LOG.info("Negotiation with ${negotiator.clientId} ended")
  }

  // With no setting to skip it, the host's user is asked whether the client may join
  override fun askForConfirmationIfNeeded(clientId: String, config: ConnectionConfig, wire: ClientConnectionState, state: CompletableFuture<ConnectionState>) {
    val answer = Messages.showYesNoDialog("Let $clientId join this host?", "Incoming Connection")
    state.complete(if (answer == Messages.YES) ConnectionState.ACCEPTED else ConnectionState.USER_DECLINED)
  }

  companion object {
    private val LOG = Logger.getInstance(BackendClientSessionHost::class.java)
  }
}
