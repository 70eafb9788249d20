/*
 * Starts ReconnectLoop with the given connection, delay and timeout in a new child coroutine of
 * the caller's scope, on the connection dispatcher.
 */
package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.util.coroutines.ConnectionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ConnectionLaunchLambda(
  @JvmField val connection: SplitConnection,
  @JvmField val delayMs: Long,
  @JvmField val timeoutMs: Long
) {
  suspend operator fun invoke(scope: CoroutineScope): Job {
    // launch returns the Job at once, so callers can cancel or join the loop; invoke does not wait
    // for it.
    return scope.launch(ConnectionDispatcher.dispatcher()) {
      ReconnectLoop(connection, delayMs, timeoutMs)(this)
    }
  }
}
