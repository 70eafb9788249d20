/*
 * Suspending entry point that hands the stored project to collectLocalLogs and returns the Path it
 * produces.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import java.nio.file.Path

internal class ClientLogsJobCollector(private val project: Project) {


  /**
   * Only forwards to getLogs, adding no handling of its own.
   */
  suspend fun invokeSuspend(): Path {
    return getLogs()
  }

  private suspend fun getLogs(): Path {
    return collectLocalLogs(project)
  }
}
