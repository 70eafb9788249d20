package com.intellij.platform.split.connection.l.k.S

import com.intellij.platform.split.connection.l.x.WireStatisticsMode
import java.util.concurrent.ConcurrentHashMap

/** The statistics of a wire, gathered as finely as its mode says. */
class WireStatistics(private val mode: WireStatisticsMode) {
  private val perEntity = ConcurrentHashMap<Long, EntityWireStatistics>()

  fun mode(): WireStatisticsMode = mode

  /** The statistics of one entity; only kept per entity in that mode. */
  fun entity(rdid: Long): EntityWireStatistics {
    check(mode == WireStatisticsMode.PerEntity)
    return perEntity.getOrPut(rdid) { EntityWireStatistics(rdid) }
  }
}
