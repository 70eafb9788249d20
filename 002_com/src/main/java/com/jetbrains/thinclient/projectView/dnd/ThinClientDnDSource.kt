/*
 * Acts as the drag source for the thin-client Project View tree. A drag starts only when the
 * selection holds project view nodes with ids, and it carries those ids plus the first node's name
 * as a ProjectViewItems object. getName returns that name, or for LocalFiles a message built from
 * the first file's name and the count of the others. When such a drag ends with no successful drop
 * and the drop point lies outside the tree's root pane, dragDropEnd builds a copy request for the
 * ids and passes it to scheduleRunDndActionOnBackend.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

internal class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {
    override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
        // This checks for any selected object, not only project view nodes, so startDragging can
        // still return null and cancel the drag.
        return pane.selectedUserObjects.any()
    }

    override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
        val selectedEntries = pane.selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()
        if (selectedEntries.isEmpty()) return null
        // Only the first node's name labels the drag, even when several nodes are dragged.
        val displayName = selectedEntries.first().name
        // Nodes without an id are left out, and if none has an id no drag begins.
        val ids = selectedEntries.mapNotNull { it.id }
        if (!ids.any()) return null
        return DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(displayName, ids))
    }

    override fun getName(bean: DnDDragStartBean): String? {
        val attachedObject = bean.attachedObject
        return when (attachedObject) {
            is ThinClientDndAttachedObject.ProjectViewItems -> attachedObject.name
            is ThinClientDndAttachedObject.LocalFiles -> {
                attachedObject.getCopiedFileName()
            }
            else -> null
        }
    }

    override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
        // This is a direction from the backend Project View to the client FS.
        if (dragEvent == null) return
        if (dropEvent == null) return
        // A successful drop is left alone; only a drop that no target accepted goes on to the
        // backend copy path.
        if (dropEvent.dropSuccess) return

        val attachedObject = dragEvent.attachedObject
        if (attachedObject !is ThinClientDndAttachedObject.ProjectViewItems) return

        // Swing geometry is read on the EDT, and the coroutine runs in the scope of the pane
        // binding's lifetime.
        pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
            val locationPoint = dropEvent.location ?: return@launch
            val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch
            // convertPointFromScreen changes locationPoint in place, turning screen coordinates
            // into root-pane coordinates for the contains check.
            SwingUtilities.convertPointFromScreen(locationPoint, rootPane)
            if (rootPane.contains(locationPoint)) {
                // root pane contains location, no need to send DnD request
                return@launch
            }

            val dndRequest = createProjectViewToClientFsDndRequest(attachedObject) ?: return@launch
            // The backend request is scheduled off the EDT.
            withContext(Dispatchers.Default) {
                scheduleRunDndActionOnBackend(dndRequest, pane)
            }
        }
    }

    private fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
        // The request is always a copy with no ordering, covering every dragged id.
        return DndFileFromBackendToClientFs(source.ids, RdDndActionType.Copy, RdDndOrderType.None)
    }

    private fun ThinClientDndAttachedObject.LocalFiles.getCopiedFileName(): String? {
        val files = try {
            // A missing transferable, an unsupported flavor, an I/O failure, non-list data or an
            // empty list all give null, which leads to the generic message.
            filesTransferable
                ?.takeIf { it.isDataFlavorSupported(DataFlavor.javaFileListFlavor) }
                ?.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
        }
        catch (_: UnsupportedFlavorException) {
            null
        }
        catch (_: IOException) {
            null
        }?.takeIf { it.isNotEmpty() }
        if (files == null) {
            return PlatformFrontendSplitBundle.message("thin.client.D&D.unknown")
        }
        else {
            // The count argument is the number of files besides the first, so three files give the
            // first file's name and 2.
            return PlatformFrontendSplitBundle.message("thin.client.D&D.text1", (files.first() as File).name, files.count() - 1)
        }
    }
}
