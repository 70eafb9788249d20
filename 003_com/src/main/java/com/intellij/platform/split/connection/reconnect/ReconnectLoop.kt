package com.intellij.platform.split.connection.reconnect

import kotlinx.coroutines.CoroutineScope

/**
 * Waits the retry delay, then for [connection] to get a transport again, checking every [delayMs], for at most
 * [timeoutMs].
 */
internal class ReconnectLoop(
  private val connection: SplitConnection,
  private val delayMs: Long,
  private val timeoutMs: Long,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    DelayLambda()(scope)
    SuspendCallLambda(connection, delayMs, timeoutMs)(scope)
  }
}
