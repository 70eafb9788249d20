package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.impl.connector.Connector
import com.intellij.platform.split.connection.impl.connector.session.ConnectionSession
import com.intellij.platform.split.connection.impl.result.model.ConnectionResult
import kotlinx.coroutines.CoroutineScope

// Suspending body that asks the session's connector to connect.
internal class ConnectionSetupLambda(private val provider: ConnectionSession) {

  suspend operator fun invoke(scope: CoroutineScope): ConnectionResult {
    try {
      val connector: Connector = provider.connector()
      val connectionResult: ConnectionResult = connector.connect()
      return connectionResult
    } catch (_t: IllegalStateException) {
      throw unwrap(_t)
    }
  }

  private fun unwrap(e: java.lang.IllegalStateException): IllegalStateException {
    return e
  }
}
