/*
 * Turns a reconnect wait on a SplitConnection into a scope-taking suspending function, with delay
 * and timeout fixed at construction.
 */
package com.intellij.platform.split.connection.reconnect

import kotlinx.coroutines.CoroutineScope

internal class SuspendCallLambda(
    private val splitConnection: SplitConnection,
    private val delayMs: Long,
    private val timeoutMs: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored.
        splitConnection.awaitReconnect(delayMs, timeoutMs)
    }
}
