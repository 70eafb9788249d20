// Stand-in for the host IDE platform's AnActionEvent: the event an action is performed with.
package com.intellij.openapi.actionSystem

open class AnActionEvent
