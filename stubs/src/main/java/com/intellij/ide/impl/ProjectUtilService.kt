// Stand-in for the host IDE platform's ProjectUtilService: brings a project's window to the front.
package com.intellij.ide.impl

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project

open class ProjectUtilService(protected val project: Project) {
  open fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {
    logger<ProjectUtilService>().info("Focus the window of ${project.name}")
  }
}
