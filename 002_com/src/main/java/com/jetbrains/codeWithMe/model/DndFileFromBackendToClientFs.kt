package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** Copies project-view nodes of the backend to the client's file system. */
class DndFileFromBackendToClientFs(val sourceIds: List<Int>, actionType: RdDndActionType, orderType: RdDndOrderType)
  : AbstractRdProjectViewDndAction(actionType, orderType)
