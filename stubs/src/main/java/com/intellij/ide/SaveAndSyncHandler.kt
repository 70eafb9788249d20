// Stand-in for the host IDE platform's SaveAndSyncHandler: its listener hears before each refresh and each save.
package com.intellij.ide

import com.intellij.openapi.project.Project

abstract class SaveAndSyncHandler {
  interface Listener {
    suspend fun beforeRefresh() {}

    suspend fun beforeSave(task: SaveTask, forceExecuteImmediately: Boolean) {}
  }

  class SaveTask(val project: Project?, val forceSavingAllSettings: Boolean = false)
}
