package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.PluginXml
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.impl.ToolWindowManagerImpl
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.jetbrains.ide.model.uiautomation.BeTextModel
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowPosition
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/**
 * The host's tool-window manager under remote development: each client has its own tool windows, whose state
 * lives in the client's models; the host's own tool windows stay as they are.
 */
class BackendServerToolWindowManager(private val project: Project) : ToolWindowManagerImpl() {
  private class Registered(val toolWindow: BackendToolWindow, val model: BeToolWindow)

  private val clientToolWindows = ConcurrentHashMap<ClientId, MutableMap<String, Registered>>()
  private val hostToolWindows = ConcurrentHashMap<String, ToolWindow>()

  fun registerToolWindow(id: String, session: ClientProjectSession, model: BeToolWindow, factory: ToolWindowFactory?,
                         lifetime: Lifetime): BackendToolWindow {
    val toolWindow = BackendToolWindow(id, session, model, factory, lifetime)
    clientToolWindows.getOrPut(session.clientId) { ConcurrentHashMap() }[id] = Registered(toolWindow, model)
    lifetime.onTermination { ClientId.withClientId(session.clientId) { unregisterToolWindow(id) } }
    toolWindow.init()
    return toolWindow
  }

  /**
   * Registers for a client's project session each tool window the descriptor declares that the client gets its own
   * instance of, with its model in [models].
   */
  fun registerToolWindows(session: ClientProjectSession, models: MutableMap<String, BeToolWindow>, lifetime: Lifetime) {
    for (id in PluginXml.getInstance().attributes("toolWindow", "id")) {
      if (BackendToolWindowModeProvider.getBackendToolWindowMode(id, session) != ToolWindowExtractorMode.PER_CLIENT) continue
      val element = PluginXml.getInstance().find("toolWindow", "id", id) ?: continue
      val position = BeToolWindowPosition.entries.firstOrNull { it.name.equals(element.getAttribute("anchor"), true) }
                     ?: BeToolWindowPosition.Left
      val model = BeToolWindow(BeTextModel(id), position, element.getAttribute("canCloseContents") == "true",
                               element.getAttribute("secondary") == "true")
      models[id] = model
      lifetime.onTermination { models.remove(id) }
      registerToolWindow(id, session, model, findToolWindowFactory(id), lifetime)
    }
  }

  fun registerHostToolWindow(toolWindow: ToolWindow) {
    hostToolWindows[toolWindow.id] = toolWindow
  }

  private fun registered(id: String): Registered? = clientToolWindows[ClientId.current]?.get(id)

  override fun getToolWindow(id: String): ToolWindow? = registered(id)?.toolWindow ?: hostToolWindows[id]

  fun getHostToolWindow(id: String): ToolWindow? = hostToolWindows[id]

  fun isActiveToolWindow(id: String): Boolean = registered(id)?.model?.state?.valueOrNull == BeToolWindowState.Active

  fun showToolWindow(id: String) {
    val registered = registered(id) ?: return
    if (registered.model.state.valueOrNull != BeToolWindowState.Active) {
      registered.toolWindow.createContentIfNeeded()
      registered.model.state.set(BeToolWindowState.Shown)
    }
  }

  fun hideToolWindow(id: String, hideSide: Boolean) {
    registered(id)?.model?.state?.set(BeToolWindowState.Hidden)
  }

  override fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean) {
    val registered = registered(id) ?: return
    registered.toolWindow.createContentIfNeeded()
    registered.model.state.set(BeToolWindowState.Active)
    runnable?.run()
  }

  fun unregisterToolWindow(id: String) {
    val registered = clientToolWindows[ClientId.current]?.remove(id) ?: return
    Disposer.dispose(registered.toolWindow.disposable)
  }
}
