package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import com.jetbrains.rd.ide.model.PresentationModel
import com.jetbrains.rd.ide.model.StatusBarTimestampModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.actions.timestamps.StatusBarTimestamp
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Per-client service that updates and expands actions for a client in the context its timestamps describe.
 */
class BackendAsyncActionHost(private val session: ClientAppSession) {
  private val converter: BackendActionConverter get() = BackendActionsRegistrationHost.getInstance(session).converter

  private val options = BackendActionConverter.Options(includeHidden = false)

  /** Answers the client's action requests through their handlers, and sends the client the action registry. */
  fun bindWithModel(lifetime: Lifetime, model: AsyncActionsModel) {
    model.updateAction.setSuspend { _, request -> BindWithModelUpdateAction(this, request)() }
    model.getChildren.setSuspend { _, request -> BindWithModelChildren(this, request)() }
    model.expandGroup.setSuspend { _, request -> BindWithModelExpandGroup(this, request)() }
    model.rearrangeActions.setSuspend { _, request -> BindWithModelRearrange(this, request)() }
    lifetime.coroutineScope.launch { ExtensionCreatedRegistration(BackendActionsRegistrationHost.getInstance(session), model)(this) }
  }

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
    group.getChildren(AnActionEvent(dataContext(timestamps), group.templatePresentation.clone())).toList()

  private fun update(action: AnAction, timestamps: ActionTimestampSetModel): Presentation {
    val presentation = action.templatePresentation.clone()
    action.update(AnActionEvent(dataContext(timestamps), presentation))
    return presentation
  }

  /** The data of a client's request: its timestamps, and what the action data providers add for the client's project. */
  private fun dataContext(timestamps: ActionTimestampSetModel): DataContext {
    val projectSession = session.projectSessions.firstOrNull() ?: return ActionTimestampSet.create(timestamps)
    val statusBar = timestamps.timestamps.filterIsInstance<StatusBarTimestampModel>()
      .map { StatusBarTimestamp(projectSession, it.fileEditorId) }
    val data = ClientActionData(ActionTimestampSet.create(timestamps) + ActionTimestampSet(statusBar))
    data[BackendDataKeys.PROJECT_SESSION] = projectSession
    data[BackendDataKeys.PROJECT_VIEW_SELECTION] = BackendProjectViewPaneBinding.getInstance(projectSession)?.selection
    BackendActionDataProvider.EP.extensionList.forEach { it.dataSnapshot(data, data) }
    return data
  }

  private class ClientActionData(private val timestamps: ActionTimestampSet) : DataContext, DataSink, DataSnapshot {
    private val values = ConcurrentHashMap<String, () -> Any?>()

    override fun <T : Any> set(key: DataKey<T>, data: T?) {
      if (data != null) values.putIfAbsent(key.name) { data }
    }

    override fun <T : Any> lazy(key: DataKey<T>, data: () -> T?) {
      values.putIfAbsent(key.name, data)
    }

    override fun <T : Any> lazyNull(key: DataKey<T>) {}

    override fun <T : Any> get(key: DataKey<T>): T? = getData(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: DataKey<T>): T? = (values[key.name]?.invoke() ?: timestamps.getData(key)) as T?
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncActionHost =
      session.getService(BackendAsyncActionHost::class.java)
  }
}
