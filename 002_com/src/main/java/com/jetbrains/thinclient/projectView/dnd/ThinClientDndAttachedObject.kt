package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What a drag on the project view carries. */
sealed class ThinClientDndAttachedObject {
  /** Nodes of the project view itself. */
  class ProjectViewItems(val name: String, val ids: List<Int>) : ThinClientDndAttachedObject()

  /** Files dragged in from the local file system. */
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
