package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

/**
 * The status bar actions see when a client triggers them: it belongs to the client's project and file editor and
 * keeps the info text actions set.
 */
class BackendMockStatusBar(private val project: Project, val fileEditor: FileEditor?) : StatusBar {
  private var info: String? = null

  override fun getProject(): Project = project

  override fun setInfo(text: String?) {
    info = text
  }

  override fun getInfo(): String? = info
}
