// Stand-in for the host IDE platform's FileBasedSettingsSyncApi: the backend end of the settings-file sync.
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

import java.nio.file.Path

interface FileBasedSettingsSyncApi {
  suspend fun deleteSettingsFile(file: Path)

  suspend fun onInitialSyncCompleted()
}
