package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.ProjectImpl
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.nio.file.Files
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientCollectZippedLogsWithRemoteActionTest {
  private val logDir = Files.createTempDirectory("logs")

  @AfterEach
  fun tearDown() {
    System.clearProperty("idea.log.path")
    logDir.toFile().deleteRecursively()
  }

  @Test
  fun `collects the client log folder into a zip`() = runBlocking<Unit> {
    Files.writeString(logDir.resolve("idea.log"), "line")
    Files.createDirectories(logDir.resolve("sub"))
    Files.writeString(logDir.resolve("sub/other.log"), "x")
    System.setProperty("idea.log.path", logDir.toString())
    val action = ClientCollectZippedLogsWithRemoteAction()

    val zip = action.collectLogs(ProjectImpl(logDir), true)!!

    val names = ZipFile(zip).use { file -> file.entries().toList().map { it.name }.sorted() }
    assertEquals(listOf("idea.log", "sub/other.log"), names)
    assertTrue(action.canCollectRemoteLogs(null))
    zip.delete()
  }

  @Test
  fun `client logs are skipped when not wanted`() = runBlocking {
    assertNull(ClientCollectZippedLogsWithRemoteAction().collectLogs(null, false))
  }

  @Test
  fun `only the unattended host menu shows the preview icon`() {
    val action = ClientCollectZippedLogsWithRemoteAction()
    val elsewhere = AnActionEvent("MainMenu")
    action.update(elsewhere)
    assertNull(elsewhere.presentation.icon)

    val inMenu = AnActionEvent(UnattendedHostMenuLabelAction.ACTION_PLACE)
    action.update(inMenu)
    assertSame(AllIcons.Actions.Preview, inMenu.presentation.icon)
  }
}
