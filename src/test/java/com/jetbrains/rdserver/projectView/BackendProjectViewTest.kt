package com.jetbrains.rdserver.projectView

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientProjectSessionImpl
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectImpl
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.pom.Navigatable
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDataProvider
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Path

class BackendProjectViewTest {
  private val project = ProjectImpl(Path.of("demo"))

  private class File(private val path: String) : VirtualFile() {
    override fun getName() = path.substringAfterLast('/')
    override fun getPath() = path
    override fun isDirectory() = false
  }

  private class Node(project: Project, name: String, private val file: VirtualFile? = null, vararg val kids: Node) :
    ProjectViewNode<String>(project, name), Navigatable {
    var navigated = false
    override fun getChildren(): Collection<AbstractTreeNode<*>> = kids.toList()
    override fun getVirtualFile(): VirtualFile? = file
    override fun navigate(requestFocus: Boolean) {
      navigated = true
    }
    override fun canNavigate() = true
  }

  private class ValueNode<T : Any>(project: Project, value: T) : ProjectViewNode<T>(project, value), Navigatable {
    override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()
    override fun navigate(requestFocus: Boolean) {}
    override fun canNavigate() = false
  }

  private fun session(type: ClientType): ClientProjectSession =
    ClientProjectSessionImpl(ClientAppSessionImpl(ClientId(type.name), type), project)

  private val mainFile = File("/demo/src/Main.kt")
  private val main = Node(project, "Main.kt", mainFile)
  private val src = Node(project, "src", null, main)
  private val root = Node(project, "demo", null, src)

  @Test
  fun `a client expands by path and by file and navigates to a node`() = runBlocking {
    val session = session(ClientType.GUEST)
    val binding = BackendProjectViewPaneBinding.getInstance(session)!!
    val rootId = binding.bind(root)

    val mainId = binding.expandByPathAction("src/Main.kt")
    assertEquals(main, binding.getNode(mainId))
    assertEquals(setOf(rootId, binding.idOf(src)), binding.expandedIds)
    assertEquals(-1, binding.expandByPathAction("src/Other.kt"))

    binding.expandedIds.clear()
    assertEquals(mainId, binding.expandByFileIdAction(mainFile.bind(session.appSession)!!))
    assertEquals(setOf(rootId, binding.idOf(src)), binding.expandedIds)

    binding.expandByIdAction(mainId)
    assertTrue(mainId in binding.expandedIds)

    binding.navigateAction(RdProjectViewNavigation(mainId, true))
    assertTrue(main.navigated)
    assertEquals(mainId, binding.selectedId)
  }

  private fun snapshot(session: ClientProjectSession, selected: AbstractTreeNode<*> = main): Map<String, Any?> {
    val binding = BackendProjectViewPaneBinding.getInstance(session)!!
    binding.bind(root)
    val selection = BackendProjectViewSelection(listOf(binding.idOf(selected)))
    val data = HashMap<String, Any?>()
    val sink = object : DataSink {
      override fun <T : Any> set(key: DataKey<T>, data: T?) {
        dataMap(key.name, data)
      }
      override fun <T : Any> lazy(key: DataKey<T>, data: () -> T?) {
        dataMap(key.name, data())
      }
      override fun <T : Any> lazyNull(key: DataKey<T>) {
        dataMap(key.name, null)
      }
      // as in the platform, the first offer for a key wins
      private fun dataMap(name: String, value: Any?) {
        if (name !in data) data[name] = value
      }
    }
    val snapshot = object : DataSnapshot {
      @Suppress("UNCHECKED_CAST")
      override fun <T : Any> get(key: DataKey<T>): T? = when (key) {
        BackendDataKeys.PROJECT_SESSION -> session as T
        BackendDataKeys.PROJECT_VIEW_SELECTION -> selection as T
        else -> null
      }
    }
    BackendProjectViewDataProvider().dataSnapshot(sink, snapshot)
    return data
  }

  @Test
  fun `project-view data offers the selected nodes, and write providers only to clients allowed to write`() {
    val controller = snapshot(session(ClientType.CONTROLLER))
    assertEquals(main, controller[PlatformCoreDataKeys.SELECTED_ITEM.name])
    assertNotNull(controller[PlatformDataKeys.COPY_PROVIDER.name])
    assertNotNull(controller[PlatformDataKeys.DELETE_ELEMENT_PROVIDER.name])

    val guestSession = session(ClientType.GUEST)
    val guest = snapshot(guestSession)
    assertEquals(main, guest[PlatformCoreDataKeys.SELECTED_ITEM.name])
    assertNull(guest[PlatformDataKeys.COPY_PROVIDER.name])
    assertNull(guest[PlatformDataKeys.PASTE_PROVIDER.name])

    ClientPermissionManager.getInstance(guestSession).fileWriteAccessGranted = true
    assertNotNull(snapshot(guestSession)[PlatformDataKeys.CUT_PROVIDER.name])
  }

  @Test
  fun `the module context is the module of the single selected node`() {
    val module = object : Module {
      override fun getName() = "demo"
      override fun getModuleFilePath() = "/demo/demo.iml"
    }
    val data = snapshot(session(ClientType.CONTROLLER), ValueNode(project, module))
    assertEquals(module, data[LangDataKeys.MODULE_CONTEXT.name])
  }

  @Test
  fun `the selected module groups are the groups of the selected nodes`() {
    val group = ModuleGroup(listOf("libs"))
    val data = snapshot(session(ClientType.CONTROLLER), ValueNode(project, group))
    assertEquals(listOf(group), (data[ModuleGroup.ARRAY_DATA_KEY.name] as Array<*>).toList())
  }
}
