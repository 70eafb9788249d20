package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

/**
 * A group made of several groups, known to the client by the ids of its parts joined together.
 */
class CompositeIdWrapperGroup(val actions: List<AnAction>, private val ids: List<String>) : ActionGroup() {
  override fun getChildren(e: AnActionEvent?): Array<AnAction> =
    actions.flatMap { (it as? ActionGroup)?.getChildren(e)?.toList() ?: listOf(it) }.toTypedArray()

  fun getId(): String = ids.joinToString(ID_SEPARATOR)

  companion object {
    const val ID_SEPARATOR = "+"
  }
}
