package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.io.File
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDnDTest {
  private val lifetime = LifetimeDefinition()
  private val binding = ThinClientProjectViewPaneBinding(lifetime)
  private val root = DefaultMutableTreeNode("root")
  private val tree = JTree(root)
  private val pane = ThinClientProjectViewPane(binding, tree)
  private val sent = ArrayList<AbstractRdProjectViewDndAction>()

  init {
    binding.dndActions.advise(lifetime) { sent.add(it) }
  }

  @AfterEach
  fun tearDown() = lifetime.terminate()

  private fun node(id: Int?, name: String) = ThinClientProjectViewNode(id, name).also { root.add(it) }

  private fun filesOf(vararg files: File) = object : Transferable {
    override fun getTransferDataFlavors() = arrayOf(DataFlavor.javaFileListFlavor)
    override fun isDataFlavorSupported(flavor: DataFlavor) = flavor == DataFlavor.javaFileListFlavor
    override fun getTransferData(flavor: DataFlavor): Any = files.toList()
  }

  @Test
  fun `dragging selected nodes onto another node sends a move inside the view`() {
    val a = node(1, "a")
    val b = node(2, "b")
    val target = node(3, "dir")
    tree.selectionPaths = arrayOf(TreePath(arrayOf(root, a)), TreePath(arrayOf(root, b)))

    val source = pane.dndSource
    assertTrue(source.canStartDragging(null, Point()))
    val bean = source.startDragging(null, Point())!!
    assertEquals("a", source.getName(bean))

    val dropped = pane.dndTarget.drop(bean.attachedObject, TreePath(arrayOf(root, target)), RdDndOrderType.None, RdDndActionType.Move)

    assertTrue(dropped)
    val action = sent.single() as DndItemsInsideSelf
    assertEquals(listOf(1, 2), action.sourceIds)
    assertEquals(3, action.targetId)
    assertEquals(RdDndActionType.Move, action.actionType)
  }

  @Test
  fun `a node dropped onto itself or a target without id sends nothing`() {
    val a = node(1, "a")
    val noId = node(null, "virtual")
    val targetOfDrop = pane.dndTarget
    val items = ThinClientDndAttachedObject.ProjectViewItems("a", listOf(1))

    assertFalse(targetOfDrop.drop(items, TreePath(arrayOf(root, a)), RdDndOrderType.None, RdDndActionType.Move))
    targetOfDrop.drop(items, TreePath(arrayOf(root, noId)), RdDndOrderType.None, RdDndActionType.Move)
    assertTrue(sent.isEmpty())
  }

  @Test
  fun `local files dropped on a node are copied to the backend`() {
    val target = node(7, "dir")
    val file = File("some/dir/x.txt").absoluteFile
    val info = object : com.intellij.ide.dnd.DnDNativeTarget.EventInfo {
      override fun getTransferable(): Transferable = filesOf(file)
    }

    pane.dndTarget.drop(info, TreePath(arrayOf(root, target)), RdDndOrderType.None, RdDndActionType.Copy)

    val action = sent.single() as DndFileFromClientFsToBackend
    assertEquals(listOf(file.absolutePath.replace(File.separatorChar, '/')), action.sourceFiles)
    assertEquals(7, action.targetId)
  }

  @Test
  fun `a node without a descriptor takes drops the default way`() {
    assertEquals(RdDndTargetType.Default, pane.dndTarget.getTargetOrderType(node(1, "a")))
    val ordered = ThinClientProjectViewNode(2, "b", ThinClientProjectViewNode.Descriptor(RdDndTargetType.Ordered))
    assertEquals(RdDndTargetType.Ordered, pane.dndTarget.getTargetOrderType(ordered))
  }

  @Test
  fun `the drag label of local files names the first file and counts the others`() {
    val source = pane.dndSource
    val twoFiles = com.intellij.ide.dnd.DnDDragStartBean(ThinClientDndAttachedObject.LocalFiles(filesOf(File("a.txt"), File("b.txt"))))
    assertEquals("a.txt and one more file", source.getName(twoFiles))
    assertEquals("unknown files", source.getName(com.intellij.ide.dnd.DnDDragStartBean(ThinClientDndAttachedObject.LocalFiles(null))))
  }
}
