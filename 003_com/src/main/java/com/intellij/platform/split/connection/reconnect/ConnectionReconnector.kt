package com.intellij.platform.split.connection.reconnect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Owner of the reconnect loops of split connections; its logger is [log].
 */
class ConnectionReconnector {
  /** Launches the reconnect loop of [connection] in [scope]: it checks every [delayMs] for at most [timeoutMs]. */
  suspend fun reconnect(scope: CoroutineScope, connection: SplitConnection, delayMs: Long, timeoutMs: Long): Job {
    log.info("${connection.getName()}: reconnecting")
    return ConnectionLaunchLambda(connection, delayMs, timeoutMs)(scope)
  }
}
