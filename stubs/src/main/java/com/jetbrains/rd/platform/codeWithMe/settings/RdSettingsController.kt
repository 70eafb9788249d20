// Stand-in for the host IDE platform's RdSettingsController: a settings controller backed by a storage service of the
// application or of a project.
package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project
import com.intellij.platform.settings.DelegatedSettingsController

abstract class RdSettingsController(protected val project: Project?) : DelegatedSettingsController {
  val componentManager: ComponentManager get() = project ?: ApplicationManager.getApplication()

  abstract fun getStorageService(): Any
}
