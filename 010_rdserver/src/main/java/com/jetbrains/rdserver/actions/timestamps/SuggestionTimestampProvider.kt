package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.codeWithMe.model.SuggestionTimestampModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rdserver.actions.ActionTimestampSet
import com.jetbrains.rdserver.actions.BackendActionTimestampProvider
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils

/**
 * Finds the port-forwarding suggestion an action works on, and makes it into a timestamp again from a client's model.
 */
internal class SuggestionTimestampProvider : BackendActionTimestampProvider {
  override fun createSet(dataContext: DataContext): ActionTimestampSet {
    val suggestion = dataContext.getData(PortForwardingDataKeys.SUGGESTION) ?: return ActionTimestampSet.EMPTY
    val id = PortForwardingSessionUtils.sessionsMap.entries.firstOrNull { it.value == suggestion }?.key
             ?: return ActionTimestampSet.EMPTY
    return ActionTimestampSet(listOf(SuggestionTimestamp(id)))
  }

  override fun createSet(setModel: ActionTimestampSetModel): ActionTimestampSet =
    ActionTimestampSet(setModel.timestamps.filterIsInstance<SuggestionTimestampModel>().map { SuggestionTimestamp(it.suggestionId) })
}
