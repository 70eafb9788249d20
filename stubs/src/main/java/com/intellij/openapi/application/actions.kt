// Stand-in for the host IDE platform's UI-thread helpers: runInEdt runs on the application's UI thread.
package com.intellij.openapi.application

fun runInEdt(runnable: () -> Unit) {
  val app = ApplicationManager.getApplication()
  if (app == null || app.isDispatchThread) runnable() else app.invokeLater(runnable)
}
