// Stand-in for the host IDE platform's AnAction: a named user action.
package com.intellij.openapi.actionSystem

abstract class AnAction(val templateText: String? = null) {
  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {}
}
