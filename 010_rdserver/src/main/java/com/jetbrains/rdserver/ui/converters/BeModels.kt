package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeCustomControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import javax.swing.JLabel

/**
 * The BE control a client shows for a component: through the converter registered for its kind; a label as a
 * label; anything else as a control the client paints from the host.
 */
fun Component.toBeModel(trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
  RdConverter.find(this)?.let { return it.convert(this, trackOptions, lifetime) }
  val control = if (this is JLabel) BeLabel(text) else BeCustomControl(javaClass.name)
  ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(this, trackOptions, control, lifetime)
  return control
}
