package com.jetbrains.thinclient.unattendedHost.controlCenter

/** The toolbar action that shows the unattended host's label and menu. */
class UnattendedHostMenuLabelAction {
  companion object {
    /** The action place of the unattended host menu. */
    val ACTION_PLACE: String = UnattendedHostMenuLabelAction::class.java.simpleName
  }
}
