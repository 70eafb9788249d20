package com.jetbrains.thinclient.projectView

import javax.swing.JTree

/** The frontend project-view pane: a tree of backend nodes. */
open class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding, val tree: JTree) {
  /** The user objects of the selected tree nodes. */
  val selectedUserObjects: List<Any>
    get() = tree.selectionPaths.orEmpty().map { it.lastPathComponent }
}
