// Stand-in for the host IDE platform's BalloonIdsHolder: an extension listing notification ids statistics may record.
package com.intellij.internal.statistic.collectors.fus.ui

import com.intellij.openapi.extensions.ExtensionPointName

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<BalloonIdsHolder> = ExtensionPointName("com.intellij.statistics.notificationIdsHolder")
  }
}
