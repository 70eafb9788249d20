package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.config.options.ConnectionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TurnClientDelay {
    /**
     * Suspends for the TURN relay delay configured in [ConnectionConfig].
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(ConnectionConfig.turnSettings().relayDelay())
    }

}
