package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.ViewableMap

// The tool windows a client shows for a project, by id
class ToolWindowsModel {
  val toolWindows: ViewableMap<String, BeToolWindow> = ViewableMap()
}

val Solution.toolWindowsModel: ToolWindowsModel
  get() = getOrCreateExtension(ToolWindowsModel::class) { ToolWindowsModel() }
