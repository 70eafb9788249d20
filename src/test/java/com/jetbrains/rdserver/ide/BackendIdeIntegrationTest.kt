package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.RecentProjectsManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.ProjectImpl
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.solutionModel
import com.jetbrains.rd.platform.getRdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class BackendIdeIntegrationTest {
  private val sessions = ArrayList<RemoteAppSessionImpl>()

  private fun connect(name: String, controller: Boolean): RemoteAppSessionImpl =
    RemoteAppSessionImpl(ClientId(name), name, Protocol(name), controller).also {
      ClientSessionsManager.addSession(it)
      sessions.add(it)
    }

  @AfterEach
  fun disconnect() {
    sessions.forEach { ClientSessionsManager.removeSession(it) }
  }

  @Test
  fun `focusing a project window for a remote client asks that client to do it`(@TempDir dir: Path) {
    val project = ProjectImpl(dir)
    val solution = Solution("project")
    RemoteProjectSessionImpl(project, connect("guest", false), solution)
    val requests = ArrayList<Boolean>()
    val lifetime = LifetimeDefinition()
    solution.projectViewModel.focusProjectWindow.advise(lifetime) { requests.add(it) }

    val service = BackendProjectUtilService(project)
    ClientId.withClientId(ClientId("guest")) { service.focusProjectWindow(true) }
    service.focusProjectWindow(false)

    assertEquals(listOf(true), requests)
    lifetime.terminate()
  }

  @Test
  fun `the controller client is told which project window to focus after a reopen`(@TempDir dir: Path) {
    val project = ProjectImpl(dir)
    val guest = connect("guest", false)
    val controller = connect("controller", true)

    application.messageBus.syncPublisher(RecentProjectsManager.LastProjectsListener.TOPIC).lastProjectsReopened(project)

    assertEquals(project.getRdProjectId(), controller.protocol.solutionModel.focusProjectWindow.value)
    assertEquals(null, guest.protocol.solutionModel.focusProjectWindow.value)
  }
}
