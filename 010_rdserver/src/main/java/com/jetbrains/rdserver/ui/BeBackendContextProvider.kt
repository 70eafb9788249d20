package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import java.awt.Dimension

/**
 * Where a client shows a popup that the host places at a point.
 */
object BeBackendContextProvider {
  fun getPointContext(session: ClientAppSession, point: RelativePoint, size: Dimension): BePopupPositionContext? {
    if (point.component == null) return null
    val screen = point.screenPoint
    return BePopupPositionScreenPointContext(screen.x, screen.y)
  }
}
