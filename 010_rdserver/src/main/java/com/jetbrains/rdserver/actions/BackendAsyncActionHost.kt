package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import com.jetbrains.rd.ide.model.PresentationModel

/**
 * Per-client service that updates and expands actions for a client in the context its timestamps describe.
 */
class BackendAsyncActionHost(private val session: ClientAppSession) {
  private val converter: BackendActionConverter get() = BackendActionsRegistrationHost.getInstance(session).converter

  private val options = BackendActionConverter.Options(includeHidden = false)

  suspend fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> {
    val group = findAction(request.actionId) as? ActionGroup ?: return emptyList()
    return children(group, request.timestamps).mapNotNull { converter.createModel(it, options) }
  }

  suspend fun updateAction(request: AsyncActionUpdateRequest): PresentationModel {
    val action = findAction(request.actionId) ?: return PresentationModel(null, false, false)
    return update(action, request.timestamps).toModel(action)
  }

  suspend fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse =
    expand(request.actionId, request.timestamps, null)

  suspend fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse =
    expand(request.groupId, request.timestamps, request.actionIds)

  private fun expand(groupId: String, timestamps: ActionTimestampSetModel, order: List<String>?): AsyncActionGroupExpandResponse {
    val group = findAction(groupId) as? ActionGroup
                ?: return AsyncActionGroupExpandResponse(emptyList(), emptyList(), emptyList())
    var children = children(group, timestamps)
    if (order != null) {
      children = children.sortedBy { child -> order.indexOf(idOf(child)).let { if (it < 0) Int.MAX_VALUE else it } }
    }
    val models = children.mapNotNull { converter.createModel(it, options) }
    val presentations = children.mapNotNull { child ->
      val id = idOf(child) ?: return@mapNotNull null
      ActionIdAndPresentationModel(id, update(child, timestamps).toModel(child))
    }
    return AsyncActionGroupExpandResponse(presentations, listOf(GroupIdAndChildrenModel(groupId, models)), emptyList())
  }

  private fun idOf(action: AnAction): String? = converter.createModel(action, BackendActionConverter.Options())?.id

  private fun findAction(id: String): AnAction? = ActionManager.getInstance().getAction(id)

  private fun children(group: ActionGroup, timestamps: ActionTimestampSetModel): List<AnAction> =
    group.getChildren(AnActionEvent(ActionTimestampSet.create(timestamps), group.templatePresentation.clone())).toList()

  private fun update(action: AnAction, timestamps: ActionTimestampSetModel): Presentation {
    val presentation = action.templatePresentation.clone()
    action.update(AnActionEvent(ActionTimestampSet.create(timestamps), presentation))
    return presentation
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncActionHost =
      session.getService(BackendAsyncActionHost::class.java)
  }
}
