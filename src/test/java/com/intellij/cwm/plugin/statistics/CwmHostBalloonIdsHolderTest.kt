package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.ide.plugins.PluginXml
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CwmHostBalloonIdsHolderTest {
  @Test
  fun `the registered holder lists every host balloon id`() {
    val holders = PluginXml.getInstance().attributes("statistics.notificationIdsHolder", "implementation")
      .map { Class.forName(it).getDeclaredConstructor().newInstance() as BalloonIdsHolder }
    assertEquals(1, holders.size)
    assertEquals(CWMHostNotifications.DisplayId.entries.map { it.value }, holders.single().getBalloonIds())
  }
}
