package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class InitialSyncStepsTest {
  @Test
  fun `the initial sync deletes stale files and then reports completion`() = runBlocking {
    val calls = ArrayList<String>()
    val api = object : FileBasedSettingsSyncApi {
      override suspend fun deleteSettingsFile(file: Path) { calls.add("delete " + file) }
      override suspend fun onInitialSyncCompleted() { calls.add("done") }
    }
    FrontendFileBasedSettingsSyncServicePerformInitialSync3_5(api, SettingsFileSnapshot(Path.of("a.xml"), null)).invoke(this)
    FrontendFileBasedSettingsSyncServicePerformInitialSync4(api).invoke(this)
    assertEquals(listOf("delete a.xml", "done"), calls)
  }
}
