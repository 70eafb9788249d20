/*
 * Captures a listener, lifetime definition and app session so that the listener's
 * before-initialization hook can run later with them.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener

internal class AppSessionInitLambda(
    private val listener: RemoteClientSessionListener,
    private val definition: LifetimeDefinition,
    private val appSession: RemoteAppSessionImpl,
) {
    /**
     * Suspends until the listener's hook returns.
     */
    suspend operator fun invoke() {
        listener.beforeAppSessionInitialized(definition, appSession)
    }
}
