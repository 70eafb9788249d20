// Stand-in for the host IDE platform's DnDClientSource: the drag source of a frontend tree view.
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import java.awt.Point
import java.awt.dnd.DragSourceDropEvent

abstract class DnDClientSource(protected val view: Any) {
  abstract fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean

  abstract fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean?

  open fun getName(bean: DnDDragStartBean): String? = null

  open fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {}
}
