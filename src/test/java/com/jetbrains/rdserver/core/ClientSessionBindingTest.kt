package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectImpl
import com.intellij.platform.split.connection.impl.connector.session.ConnectionSession
import com.intellij.platform.split.connection.impl.result.model.ConnectionResult
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.StatusBarTimestampModel
import com.jetbrains.rd.ide.model.asyncActionsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.session.ConnectionHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@Timeout(30)
class ClientSessionBindingTest {
  private val lifetime = LifetimeDefinition()
  private val noTimestamps = ActionTimestampSetModel(emptyList())

  private class SelectionAction : AnAction("Nothing selected") {
    override fun update(e: AnActionEvent) {
      (e.getData(PlatformCoreDataKeys.SELECTED_ITEM) as? AbstractTreeNode<*>)?.let { e.presentation.text = "Selected ${it.name}" }
      e.presentation.isEnabled = e.getData(PlatformDataKeys.STATUS_BAR) != null
    }
  }

  init {
    ActionManager.getInstance().registerAction("test.selection", SelectionAction())
  }

  @AfterEach
  fun end() {
    ActionManager.getInstance().unregisterAction("test.selection")
    lifetime.terminate()
  }

  @Test
  fun `a connected client gets a session whose action requests are answered, until the session ends`() = runBlocking {
    val host = ApplicationManager.getApplication().getService(ConnectionHost::class.java)
    host.runSession(lifetime, ConnectionSession("client-1") { ConnectionResult.Connected }, IScheduler.Direct, true)

    var session = ClientSessionsManager.getAppSession(ClientId("client-1"))
    while (session == null) {
      delay(10)
      session = ClientSessionsManager.getAppSession(ClientId("client-1"))
    }
    val model = (session as RemoteAppSessionImpl).protocol.asyncActionsModel
    assertEquals("Nothing selected", model.updateAction.startSuspending(AsyncActionUpdateRequest("test.selection", noTimestamps)).text)
    lifetime.terminate()
    assertEquals(null, ClientSessionsManager.getAppSession(ClientId("client-1")))
  }

  @Test
  fun `a client's project-view requests reach the tree, and its actions get the registry, the selected node and the status bar`(@TempDir dir: Path) = runBlocking {
    Files.createDirectories(dir.resolve("src"))
    Files.writeString(dir.resolve("src/Main.kt"), "fun main() {}")
    val appSession = RemoteAppSessionImpl(ClientId("client-2"), "client-2", Protocol("client-2"), isController = true)
    val projectSession = RemoteProjectSessionImpl(ProjectImpl(dir), appSession, Solution("demo"))
    BackendClientSessionListener().projectSessionInitialized(lifetime, projectSession)

    val model = projectSession.protocolModel.projectViewModel
    assertTrue(model.rootId.value != null)
    val mainId = model.expandByPath.startSuspending("src/Main.kt")
    assertEquals(-1, model.expandByPath.startSuspending("src/Other.kt"))
    model.navigate.startSuspending(RdProjectViewNavigation(mainId, false))

    val actions = appSession.protocol.asyncActionsModel
    val registry = LinkedBlockingQueue<List<ActionRegistrationModel>>()
    actions.registerActions.advise(lifetime) { registry.add(it) }
    BackendClientSessionListener().beforeAppSessionInitialized(lifetime, appSession)
    assertTrue(registry.poll(10, TimeUnit.SECONDS)!!.any { it.id == "test.selection" })
    val update = actions.updateAction.startSuspending(AsyncActionUpdateRequest("test.selection", noTimestamps))
    assertEquals("Selected Main.kt", update.text)
    assertFalse(update.enabled)
    val withStatusBar = ActionTimestampSetModel(listOf(StatusBarTimestampModel(null)))
    assertTrue(actions.updateAction.startSuspending(AsyncActionUpdateRequest("test.selection", withStatusBar)).enabled)
  }
}
