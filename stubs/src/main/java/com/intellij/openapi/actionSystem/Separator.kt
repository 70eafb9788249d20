// Stand-in for the host IDE platform's Separator: a divider between actions; performing it does nothing.
package com.intellij.openapi.actionSystem

class Separator : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {}
}
