package com.intellij.platform.split.connection.widget

import com.intellij.openapi.components.service

/**
 * Application service: the wires whose traffic the internal tab shows. No wire of the library counts its traffic, so
 * there are none.
 */
class WireStatsRegistryService {
  fun getRegisteredWires(): List<WireStats> = emptyList()

  companion object {
    fun getInstance(): WireStatsRegistryService = service()
  }
}
