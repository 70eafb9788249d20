// Stand-in for the host IDE platform's ToolbarClicksCollector: toolbar click statistics, here counted.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import java.awt.event.InputEvent

object ToolbarClicksCollector {
  @Volatile
  var clicks = 0

  @JvmStatic
  fun record(action: AnAction, place: String, event: InputEvent?, dataContext: DataContext) {
    clicks++
  }
}
