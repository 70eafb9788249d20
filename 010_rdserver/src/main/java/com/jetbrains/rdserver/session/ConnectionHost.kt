package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.l.ClientConnectionState
import com.intellij.platform.split.connection.protocol.session.model.ConnectionSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.session2.ConnectionNegotiator
import com.jetbrains.rdserver.session2.ConnectionState
import java.util.concurrent.CompletableFuture

// The host's side of incoming connections: runs the sessions and decides whether a client may join
interface ConnectionHost {
  fun runSession(lifetime: Lifetime, session: ConnectionSession, scheduler: IScheduler, enabled: Boolean)

  fun onNegotiatorTerminated(negotiator: ConnectionNegotiator)

  // Completes the future with the answer for the client, asking the users first when the host's settings say so
  fun askForConfirmationIfNeeded(clientId: String, config: ConnectionConfig, wire: ClientConnectionState, state: CompletableFuture<ConnectionState>)
}
