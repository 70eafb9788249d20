package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** A drag-and-drop action on the project view that the frontend asks the backend to run. */
abstract class AbstractRdProjectViewDndAction(val actionType: RdDndActionType, val orderType: RdDndOrderType)
