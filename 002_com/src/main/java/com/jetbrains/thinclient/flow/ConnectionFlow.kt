package com.jetbrains.thinclient.flow

import com.jetbrains.thinclient.connection.ThinClientConnector
import com.jetbrains.thinclient.flow.result.Cancelled
import com.jetbrains.thinclient.flow.result.Connected
import com.jetbrains.thinclient.flow.result.ConnectionResult
import com.jetbrains.thinclient.flow.result.Failed
import com.jetbrains.thinclient.flow.session.SessionService
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.CancellationException

/** Connects the client to a host: starts the session loop of a connector for the address. */
class ConnectionFlow {
  suspend fun connect(arguments: ConnectionFlowArguments): ConnectionResult {
    return try {
      val connector = ThinClientConnector(arguments.userName, arguments.uri)
      connector.connect()
      Connected(connector)
    }
    catch (e: CancellationException) {
      SessionService.getInstance().connection().lastError = e
      Cancelled
    }
    catch (e: Throwable) {
      SessionService.getInstance().connection().lastError = e
      Failed(e)
    }
  }

  companion object {
    val instance: ConnectionFlow = ConnectionFlow()
  }
}
