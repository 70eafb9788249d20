package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/** Revalidates the remote panel when it gets a new parent, while its lifetime lasts. */
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    if (!lifetime.isAlive) return
    if ((e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong()) != 0L) panel.revalidate()
  }
}
