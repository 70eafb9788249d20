package com.intellij.platform.split.connection.l.k.S

import com.intellij.platform.split.connection.l.x.v
import java.util.concurrent.ConcurrentHashMap

/** The statistics of a wire, gathered as finely as its mode says. */
class WireStatistics(private val mode: v) {
  private val perEntity = ConcurrentHashMap<Long, l>()

  fun x(): v = mode

  /** The statistics of one entity; only kept per entity in that mode. */
  fun l(rdid: Long): l {
    check(mode == v.PerEntity)
    return perEntity.getOrPut(rdid) { l(rdid) }
  }
}
