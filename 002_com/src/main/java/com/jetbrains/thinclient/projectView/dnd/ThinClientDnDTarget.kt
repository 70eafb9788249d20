/*
 * Accepts drops onto the thin client's project tree and forwards them to the backend as
 * drag-and-drop actions. A raw drag payload is first narrowed to either project view items or
 * local files from a native drop, and anything else is rejected. The drop target is the tree node
 * at the end of the hovered path. execute builds the matching backend action from that node's id
 * and passes it, with the pane, to scheduleRunDndActionOnBackend.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

internal class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    val component = path.lastPathComponent
    return component as? ThinClientProjectViewNode
  }

  override fun isApplicableFor(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean {
    // Dragging exactly one item onto the node with that same id is refused. The comparison is
    // between nullable values, so when the target has no id, the drop is also refused for any
    // source that yields no single id: a non-item source, or an item list with zero or several
    // ids.
    if ((source as? ThinClientDndAttachedObject.ProjectViewItems)?.ids?.singleOrNull() == target.id) return false
    return true
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // Nodes without a descriptor, or whose descriptor gives no target type, fall back to Default.
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(source: ThinClientDndAttachedObject, target: ThinClientProjectViewNode, orderType: RdDndOrderType, actionType: RdDndActionType) {
    val targetNodeId = target.id

    // Without a target id no backend action can be built, so the drop does nothing.
    if (targetNodeId == null)
      return

    when {
      source is ThinClientDndAttachedObject.ProjectViewItems -> {
        val action = DndItemsInsideSelf(source.ids, targetNodeId, actionType, orderType)
        scheduleRunDndActionOnBackend(action, pane)
      }
      source is ThinClientDndAttachedObject.LocalFiles -> {
        val transferable = source.filesTransferable
        val flavor = DataFlavor.javaFileListFlavor
        // Unsupported flavors and failed reads are treated as "no files"
        val files = (if (transferable != null && transferable.isDataFlavorSupported(flavor)) {
          try {
            // A payload that is not a List becomes null, and the drop is then ignored.
            transferable.getTransferData(flavor) as? List<File>
          }
          catch (e: UnsupportedFlavorException) {
            null
          }
          catch (e: IOException) {
            null
          }
        }
        else null) ?: return
        // Each file's absolute path is turned into a remote file address. An empty list ends the
        // drop without scheduling anything.
        val sourceFiles = files.map { file -> file.absolutePath.toRemoteFileAddress() }
          .ifEmpty { return }
        val action = DndFileFromClientFsToBackend(sourceFiles, targetNodeId, actionType, orderType)
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }

  private fun extractSupportedSourceOrNull(rawValue: Any): ThinClientDndAttachedObject? {
    return when (rawValue) {
      is ThinClientDndAttachedObject -> rawValue
      is DnDNativeTarget.EventInfo -> when {
        // Only native drops that offer the Java file-list flavor become LocalFiles. The
        // transferable is kept, and its files are read only in execute.
        isFileFromLocalFileSystem(rawValue) -> ThinClientDndAttachedObject.LocalFiles(rawValue.transferable)
        else -> null
      }
      else -> null
    }
  }

  private fun isFileFromLocalFileSystem(info: DnDNativeTarget.EventInfo) = info.getTransferable().isDataFlavorSupported(DataFlavor.javaFileListFlavor)
}
