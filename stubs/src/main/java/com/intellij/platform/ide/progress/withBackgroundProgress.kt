// Stand-in for the host IDE platform's withBackgroundProgress: runs the action under a named background task.
package com.intellij.platform.ide.progress

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> withBackgroundProgress(project: Project, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T {
  Logger.getInstance("#progress").info("${project.name}: $title")
  return coroutineScope(action)
}
