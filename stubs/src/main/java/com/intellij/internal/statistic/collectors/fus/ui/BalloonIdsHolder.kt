// Stand-in for the host IDE platform's BalloonIdsHolder: an extension listing notification ids statistics may record.
package com.intellij.internal.statistic.collectors.fus.ui

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>
}
