package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.util.Key

/** The toolbar action that shows the unattended host's label and menu. */
class UnattendedHostMenuLabelAction {
  companion object {
    /** The action place of the unattended host menu. */
    val ACTION_PLACE: String = UnattendedHostMenuLabelAction::class.java.simpleName

    /** The presentation property that carries the label's status. */
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create(StatusLabelUpdate::class.java.name)
  }
}
