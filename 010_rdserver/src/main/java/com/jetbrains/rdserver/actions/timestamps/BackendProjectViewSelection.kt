package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.projectView.BackendProjectViewPaneBinding

/**
 * The project-view nodes a client had selected, by their ids in the session's pane binding.
 */
class BackendProjectViewSelection(val nodeIds: List<Int>) {
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> {
    val binding = BackendProjectViewPaneBinding.getInstance(session) ?: return emptyList()
    return nodeIds.mapNotNull { binding.getNode(it) }
  }
}
