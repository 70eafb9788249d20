package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CwmHostBalloonIdsHolderTest {
  @Test
  fun `the holder registered for the extension point lists every host balloon id`() {
    val holders = BalloonIdsHolder.EP_NAME.extensionList
    assertEquals(1, holders.size)
    assertEquals(CWMHostNotifications.DisplayId.entries.map { it.value }, holders.single().getBalloonIds())
  }
}
