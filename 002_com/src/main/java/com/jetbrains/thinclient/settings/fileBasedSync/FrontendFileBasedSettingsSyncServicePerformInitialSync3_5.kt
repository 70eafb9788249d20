package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block used during the initial sync: deletes the snapshot's settings file through the sync API.
 */
internal class FrontendFileBasedSettingsSyncServicePerformInitialSync3_5(private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
  private val snapshot: SettingsFileSnapshot)
  : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fileBasedSettingsSyncApi.deleteSettingsFile(snapshot.file)
  }

}
