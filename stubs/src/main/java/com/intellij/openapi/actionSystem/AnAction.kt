// Stand-in for the host IDE platform's AnAction: a user action with a presentation shown in menus and toolbars.
package com.intellij.openapi.actionSystem

abstract class AnAction(val templateText: String? = null) {
  val templatePresentation: Presentation = Presentation().also { it.text = templateText }

  open fun actionPerformed(e: AnActionEvent) {}

  open fun update(e: AnActionEvent) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
}
