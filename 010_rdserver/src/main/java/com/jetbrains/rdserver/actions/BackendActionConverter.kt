package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel

/**
 * Turns host actions into the registration models a client shows.
 */
class BackendActionConverter(private val session: ClientAppSession) {
  class Options(val includeHidden: Boolean = true)

  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
    val presentation = action.templatePresentation
    if (!options.includeHidden && !presentation.isVisible) return null
    val id = BackendActionIdProvider.getId(action, session)
             ?: session.getService(DynamicActionsIdHolder::class.java)?.getOrCreateId(action)
             ?: return null
    return ActionRegistrationModel(id, action is ActionGroup, presentation.toModel(action))
  }
}
