package com.intellij.platform.split.connection.widget

import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Application service: the wires whose traffic the internal tab shows.
 */
class WireStatsRegistryService {
  private val wires = CopyOnWriteArrayList<WireStats>()

  fun register(wire: WireStats) {
    wires.addIfAbsent(wire)
  }

  fun unregister(wire: WireStats) {
    wires.remove(wire)
  }

  fun getRegisteredWires(): List<WireStats> = wires.toList()

  companion object {
    fun getInstance(): WireStatsRegistryService = service()
  }
}
