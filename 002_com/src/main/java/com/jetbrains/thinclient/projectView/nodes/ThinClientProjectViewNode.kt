package com.jetbrains.thinclient.projectView.nodes

import com.jetbrains.rd.ide.model.RdDndTargetType
import javax.swing.tree.DefaultMutableTreeNode

/** A node of the frontend project view, mirroring the backend node with the given id. */
open class ThinClientProjectViewNode(val id: Int?, val name: String, val descriptor: Descriptor? = null) : DefaultMutableTreeNode(name) {
  class Descriptor(val dndTargetType: RdDndTargetType?)
}
