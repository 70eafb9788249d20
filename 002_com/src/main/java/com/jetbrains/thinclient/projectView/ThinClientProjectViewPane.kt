package com.jetbrains.thinclient.projectView

import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import javax.swing.JTree

/** The frontend project-view pane: a tree of backend nodes. */
open class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding, val tree: JTree) {
  /** The user objects of the selected tree nodes. */
  val selectedUserObjects: List<Any>
    get() = tree.selectionPaths.orEmpty().map { it.lastPathComponent }

  /** Where drags of the pane's nodes start and where drops on them land. */
  internal val dndSource = ThinClientDnDSource(this)
  internal val dndTarget = ThinClientDnDTarget(this)
}
