// Stand-in for the host IDE platform's CollectZippedLogsWithRemoteActionBase: the "collect logs" action whose
// subclasses collect the logs.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import java.io.File
import kotlinx.coroutines.runBlocking

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    runBlocking { collectLogs(null, true) }
  }
}
