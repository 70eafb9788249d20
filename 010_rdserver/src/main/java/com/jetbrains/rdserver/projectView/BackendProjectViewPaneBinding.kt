package com.jetbrains.rdserver.projectView

import com.intellij.ide.projectView.ProjectView
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.pom.Navigatable
import com.jetbrains.codeWithMe.model.ProjectViewModel
import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.vfs.bind
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Per-client project service: the project tree a client's project view shows, with the ids the client knows its
 * nodes by and the nodes the client has expanded.
 */
class BackendProjectViewPaneBinding(private val session: ClientProjectSession) {
  private val nodes = ConcurrentHashMap<Int, AbstractTreeNode<*>>()
  private val ids = ConcurrentHashMap<AbstractTreeNode<*>, Int>()
  private val counter = AtomicInteger()
  private var root: AbstractTreeNode<*>? = null

  val expandedIds: MutableSet<Int> = ConcurrentHashMap.newKeySet()

  var selectedId: Int? = null
    private set

  /** The nodes the client has selected, as the client's actions see them. */
  val selection: BackendProjectViewSelection get() = BackendProjectViewSelection(listOfNotNull(selectedId))

  /** Binds the project's tree and answers the client's project-view requests through their handlers. */
  fun bindWithModel(model: ProjectViewModel) {
    model.expandById.setSuspend { _, id -> expandByIdAction(id) }
    model.expandByFileId.setSuspend { _, fileId -> expandByFileIdAction(fileId) }
    model.expandByPath.setSuspend { _, path -> expandByPathAction(path) }
    model.navigate.setSuspend { _, navigation -> navigateAction(navigation) }
    model.rootId.value = bind(ProjectView.getInstance(session.project).rootNode)
  }

  fun bind(root: AbstractTreeNode<*>): Int {
    this.root = root
    return idOf(root)
  }

  fun idOf(node: AbstractTreeNode<*>): Int = ids.getOrPut(node) { counter.incrementAndGet().also { nodes[it] = node } }

  fun getNode(id: Int): AbstractTreeNode<*>? = nodes[id]

  suspend fun expandByIdSuspending(id: Int) {
    val node = nodes[id] ?: return
    expandedIds.add(id)
    node.children.forEach { idOf(it) }
  }

  /** Expands the path to the node of the file; answers the node's id, or -1 if the tree has no such file. */
  suspend fun expandByIdSuspending(fileId: RdFileId): Int {
    val path = findPath { node -> (node as? ProjectViewNode<*>)?.virtualFile?.bind(session.appSession) == fileId }
               ?: return -1
    path.dropLast(1).forEach { expandByIdSuspending(idOf(it)) }
    return idOf(path.last())
  }

  /** Expands the nodes named by the '/'-separated path below the root; answers the last node's id, or -1. */
  suspend fun expandByPathSuspending(path: String): Int {
    var node = root ?: return -1
    for (name in path.split('/').filter { it.isNotEmpty() }) {
      expandByIdSuspending(idOf(node))
      node = node.children.firstOrNull { it.name == name } ?: return -1
    }
    return idOf(node)
  }

  suspend fun navigateSuspending(navigation: RdProjectViewNavigation) {
    val node = nodes[navigation.nodeId] ?: return
    selectedId = navigation.nodeId
    (node as? Navigatable)?.takeIf { it.canNavigate() }?.navigate(navigation.requestFocus)
  }

  private fun findPath(predicate: (AbstractTreeNode<*>) -> Boolean): List<AbstractTreeNode<*>>? {
    fun visit(node: AbstractTreeNode<*>, path: List<AbstractTreeNode<*>>): List<AbstractTreeNode<*>>? {
      val here = path + node
      if (predicate(node)) return here
      return node.children.firstNotNullOfOrNull { visit(it, here) }
    }
    return visit(root ?: return null, emptyList())
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendProjectViewPaneBinding? =
      session.getService(BackendProjectViewPaneBinding::class.java)
  }
}
