package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.WindowManager
import com.intellij.ui.ComponentUtil
import com.intellij.ui.awt.AnchoredPoint
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.ViewableMap
import java.awt.Component

/** The window of the project's focused component. */
internal fun getCurrentWindow(project: Project): Component? =
  ComponentUtil.getWindow(WindowManager.getInstance().getFocusedComponent(project))

internal fun AnchoredPoint.Anchor.toBeComponentAnchor(): BeComponentAnchor = when (this) {
  AnchoredPoint.Anchor.TOP_LEFT -> BeComponentAnchor.TOP_LEFT
  AnchoredPoint.Anchor.TOP -> BeComponentAnchor.TOP
  AnchoredPoint.Anchor.TOP_RIGHT -> BeComponentAnchor.TOP_RIGHT
  AnchoredPoint.Anchor.LEFT -> BeComponentAnchor.LEFT
  AnchoredPoint.Anchor.CENTER -> BeComponentAnchor.CENTER
  AnchoredPoint.Anchor.RIGHT -> BeComponentAnchor.RIGHT
  AnchoredPoint.Anchor.BOTTOM_LEFT -> BeComponentAnchor.BOTTOM_LEFT
  AnchoredPoint.Anchor.BOTTOM -> BeComponentAnchor.BOTTOM
  AnchoredPoint.Anchor.BOTTOM_RIGHT -> BeComponentAnchor.BOTTOM_RIGHT
}

/** Runs the handler once the key is removed from the map while the lifetime lasts. */
internal fun <K : Any, V : Any> ViewableMap<K, V>.adviseRemoveItem(lifetime: Lifetime, key: K, modalityState: ModalityState,
                                                                  handler: () -> Unit) {
  advise(lifetime) { event ->
    if (event is IViewableMap.Event.Remove && event.key == key) handler()
  }
}
