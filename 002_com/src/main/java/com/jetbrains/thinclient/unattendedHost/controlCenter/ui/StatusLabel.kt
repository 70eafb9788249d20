package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import javax.swing.Icon
import javax.swing.JLabel

/** The status icon of the unattended host label. */
open class StatusLabel : JLabel() {
  fun updateStatus(status: Icon?, tooltip: String?) {
    icon = status
    toolTipText = tooltip
    isVisible = status != null
  }
}
