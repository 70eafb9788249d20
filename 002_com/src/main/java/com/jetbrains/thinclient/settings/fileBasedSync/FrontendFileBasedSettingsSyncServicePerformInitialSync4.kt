package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block used at the end of the initial sync: tells the sync API that the initial sync has completed.
 */
internal class FrontendFileBasedSettingsSyncServicePerformInitialSync4(private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
)
  : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fileBasedSettingsSyncApi.onInitialSyncCompleted()
  }

}
