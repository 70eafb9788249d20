package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession

/**
 * The id a client knows an action by: its registered id, or the id of the composite group wrapping it.
 */
object BackendActionIdProvider {
  fun getId(action: AnAction, session: ClientAppSession): String? =
    ActionManager.getInstance().getId(action) ?: (action as? CompositeIdWrapperGroup)?.getId()
}
