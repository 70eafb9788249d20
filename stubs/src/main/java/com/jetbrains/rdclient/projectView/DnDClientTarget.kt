// Stand-in for the host IDE platform's DnDClientTarget: the drop target of a frontend tree view; a drop runs
// drop(), which turns the dropped object and the tree path into a source and a target and executes the move.
package com.jetbrains.rdclient.projectView

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import javax.swing.tree.TreePath

abstract class DnDClientTarget<S : Any, T : Any>(protected val view: Any) {
  abstract fun getSource(obj: Any): S?

  abstract fun getTarget(path: TreePath): T?

  abstract fun isApplicableFor(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean

  abstract fun getTargetOrderType(target: T): RdDndTargetType

  abstract fun execute(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType)

  fun drop(obj: Any, path: TreePath, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean {
    val source = getSource(obj) ?: return false
    val target = getTarget(path) ?: return false
    if (!isApplicableFor(source, target, orderType, actionType)) return false
    execute(source, target, orderType, actionType)
    return true
  }
}
