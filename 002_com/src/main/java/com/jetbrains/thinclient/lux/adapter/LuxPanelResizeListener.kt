package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

/** Repaints the remote panel when its Swing panel is resized or moved. */
internal class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) {
    panel.revalidate()
    panel.repaint()
  }

  override fun componentMoved(e: ComponentEvent) {
    panel.repaint()
  }
}
