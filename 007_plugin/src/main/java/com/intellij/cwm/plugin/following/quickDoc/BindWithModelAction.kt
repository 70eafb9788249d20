package com.intellij.cwm.plugin.following.quickDoc

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that binds the [BackendQuickDocHost] with its model.
 */
internal class BindWithModelAction(private val host: BackendQuickDocHost) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        host.bindWithModel()
    }
}
