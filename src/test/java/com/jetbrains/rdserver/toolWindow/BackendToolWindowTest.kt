package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientProjectSessionImpl
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectImpl
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.ide.model.uiautomation.BeTextModel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Path
import javax.swing.JComponent
import javax.swing.JLabel

class BackendToolWindowTest {
  private val project = ProjectImpl(Path.of("demo"))
  private val session = ClientProjectSessionImpl(ClientAppSessionImpl(ClientId("guest-tw"), ClientType.GUEST), project)

  private class Tab(private val name: String) : Content {
    private val label = JLabel(name)
    override fun getDisplayName() = name
    override fun getComponent(): JComponent = label
  }

  private class Factory : ToolWindowFactory {
    var created = 0
    override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
      created++
      toolWindow.contentManager.addContent(Tab("Output"))
    }
  }

  @Test
  fun `a client's tool window keeps its state in the client's model and its content in its own tabs`() {
    val manager = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager
    val model = BeToolWindow(BeTextModel("Run"), BeToolWindowPosition.Bottom, canCloseContents = true, sideTool = false)
    val factory = Factory()
    val lifetime = LifetimeDefinition()
    val toolWindow = manager.registerToolWindow("Run", session, model, factory, lifetime)

    assertEquals(ToolWindowAnchor.BOTTOM, toolWindow.anchor)
    assertEquals("Run", toolWindow.stripeTitle)
    assertFalse(toolWindow.isVisible)
    assertNull(toolWindow.contentManagerIfCreated)

    toolWindow.show(null)
    assertEquals(BeToolWindowState.Shown, model.state.valueOrNull)
    assertEquals("Output", toolWindow.title)
    assertFalse(toolWindow.isActive)

    toolWindow.activate(null, true, false)
    assertTrue(toolWindow.isActive)
    assertEquals(1, factory.created)

    ClientId.withClientId(session.clientId) { toolWindow.setAvailable(false, null) }
    assertEquals(BeToolWindowState.Hidden, model.state.valueOrNull)
    assertFalse(toolWindow.isVisible)

    val action = object : AnAction("Stop") {}
    toolWindow.setTabActions(action)
    assertSame(action, toolWindow.westActionGroup.getChildren(null).single())

    ClientId.withClientId(session.clientId) { assertSame(toolWindow, manager.getToolWindow("Run")) }
    lifetime.terminate()
    assertTrue(toolWindow.isDisposed)
    ClientId.withClientId(session.clientId) { assertNull(manager.getToolWindow("Run")) }
  }

  @Test
  fun `making a client's tool window unavailable from outside the client's context hides it`() {
    val manager = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager
    val model = BeToolWindow(BeTextModel("Log"), BeToolWindowPosition.Bottom, canCloseContents = true, sideTool = false)
    val lifetime = LifetimeDefinition()
    val toolWindow = manager.registerToolWindow("Log", session, model, Factory(), lifetime)
    toolWindow.show(null)
    assertEquals(BeToolWindowState.Shown, model.state.valueOrNull)

    toolWindow.setAvailable(false, null)
    assertEquals(BeToolWindowState.Hidden, model.state.valueOrNull)
    lifetime.terminate()
  }
}
