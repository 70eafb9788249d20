/*
 * Forwards the IDE's save-and-sync events to the frontend session as asynchronous requests. Before
 * a refresh it submits a refresh request. Before a save it submits a settings-save request
 * carrying the task's force-all-settings flag and the immediate-execution flag. Both handlers
 * first look up the frontend session and do nothing when there is none.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import kotlinx.coroutines.coroutineScope

internal class FrontendSaveAndSyncHandlerListener() : SaveAndSyncHandler.Listener {
    override suspend fun beforeRefresh() {
        coroutineScope {
            // Without a frontend session there is nothing to forward the refresh to
            val thinClientState = getFrontendAppSessionOrNull() ?: return@coroutineScope
            val asyncRequestExecutor = FrontendAsyncRequestExecutor.getInstance(thinClientState)
            asyncRequestExecutor.submitRequest(FrontendRefreshRequest())
        }
    }

    override suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
        coroutineScope {
            val thinClientState = getFrontendAppSessionOrNull() ?: return@coroutineScope
            val asyncRequestExecutor = FrontendAsyncRequestExecutor.getInstance(thinClientState)
            // Only the force-all-settings flag is taken from the save task; no other part of the
            // task is passed on.
            asyncRequestExecutor.submitRequest(
                FrontendSaveSettingsRequest(
                    task.forceSavingAllSettings,
                    forceExecuteImmediately
                )
            )
        }
    }
}
