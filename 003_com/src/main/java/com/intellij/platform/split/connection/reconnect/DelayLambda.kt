/*
 * Wraps the configured retry delay as a suspending function of a coroutine scope, usable wherever
 * such lambdas are accepted.
 */
package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.config.settings.ConnectionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayLambda : suspend (CoroutineScope) -> Unit {

    // Waits for the configured retry delay.
    override suspend fun invoke(scope: CoroutineScope) {
        // The setting is read anew on each invocation, not cached.
        delay(ConnectionConfig.retryDelay().get())
    }
}
