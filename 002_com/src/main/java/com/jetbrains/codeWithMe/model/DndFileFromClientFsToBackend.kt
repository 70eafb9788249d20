package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** Copies files of the client's file system onto a project-view node of the backend. */
class DndFileFromClientFsToBackend(val sourceFiles: List<String>, val targetId: Int, actionType: RdDndActionType, orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction(actionType, orderType)
