// Stand-in for the host IDE platform's generated protocol model BeToolWindow: a tool window as a client shows it.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty

class BeToolWindow(
  val title: BeTextModel,
  val position: BeToolWindowPosition,
  val canCloseContents: Boolean,
  val sideTool: Boolean,
) {
  val state = OptProperty<BeToolWindowState>()
}
