package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.coroutineScope

/**
 * Per-client service that sends the registered actions to the client and sends them again when their
 * presentation changes.
 */
class BackendActionsRegistrationHost(private val session: ClientAppSession) {
  val converter = BackendActionConverter(session)

  private val options = BackendActionConverter.Options()

  private val listening = HashSet<String>()

  suspend fun sendActionRegistry(model: AsyncActionsModel) {
    val manager = ActionManager.getInstance()
    val models = manager.actionIds.sorted().mapNotNull { id ->
      val action = manager.getAction(id) ?: return@mapNotNull null
      if (listening.add(id)) {
        action.templatePresentation.addPropertyChangeListener(ActionChangeListener(this, action, options, model))
      }
      converter.createModel(action, options)
    }
    coroutineScope { ActionsRegistrationFire(model, models)(this) }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendActionsRegistrationHost =
      session.getService(BackendActionsRegistrationHost::class.java)
  }
}
