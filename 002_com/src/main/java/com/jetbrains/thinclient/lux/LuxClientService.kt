package com.jetbrains.thinclient.lux

import com.intellij.platform.split.connection.l.k.S.WireStatistics

/** The client's remote-UI service: the statistics of the wire remote UI runs over, when they are gathered. */
class LuxClientService {
  @Volatile
  private var wireStats: WireStatistics? = null

  fun getWireStats(): WireStatistics? = wireStats

  fun setWireStats(stats: WireStatistics?) {
    wireStats = stats
  }

  companion object {
    private val instance = LuxClientService()

    @JvmStatic
    fun getInstance(): LuxClientService = instance
  }
}
