package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** Moves or copies project-view nodes onto another node of the same view. */
class DndItemsInsideSelf(val sourceIds: List<Int>, val targetId: Int, actionType: RdDndActionType, orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction(actionType, orderType)
