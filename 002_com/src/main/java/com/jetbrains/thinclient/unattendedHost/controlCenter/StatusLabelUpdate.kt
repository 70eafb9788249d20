package com.jetbrains.thinclient.unattendedHost.controlCenter

import javax.swing.Icon

/** A new status of the unattended host label: its icon and tooltip. */
data class StatusLabelUpdate(val status: Icon?, val tooltip: String?)
