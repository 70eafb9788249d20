/*
 * Wraps a single connect call on the session's connector as a suspending invokable object, which
 * hands the connector's ConnectionResult straight back to the caller.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.impl.connector.session.ConnectionSession
import com.intellij.platform.split.connection.impl.result.model.ConnectionResult
import kotlinx.coroutines.CoroutineScope

// Suspending body that asks the session's connector to connect.
internal class ConnectionSetupLambda(private val connectionSession: ConnectionSession) {

  suspend operator fun invoke(scope: CoroutineScope): ConnectionResult {
    try {
      return connectionSession.connector().connect()
    } catch (e: IllegalStateException) {
      // unwrap returns the caught exception itself, so it propagates unchanged.
      throw unwrap(e)
    }
  }

  private fun unwrap(e: java.lang.IllegalStateException): IllegalStateException {
    return e
  }
}
