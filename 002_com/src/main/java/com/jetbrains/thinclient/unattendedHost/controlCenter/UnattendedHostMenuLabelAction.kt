package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The toolbar action that shows the unattended host's label and menu. */
class UnattendedHostMenuLabelAction : AnAction(), CustomComponentAction {
  /** The toolbar shows this action as the host label dropdown, which runs the action when clicked. */
  override fun createCustomComponent(presentation: Presentation, place: String): JComponent =
    HostLabelDropdown(this, place, presentation)

  companion object {
    /** The action place of the unattended host menu. */
    val ACTION_PLACE: String = UnattendedHostMenuLabelAction::class.java.simpleName

    /** The presentation property that carries the label's status. */
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create(StatusLabelUpdate::class.java.name)
  }
}
