package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import java.awt.Component
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/**
 * Keeps a BE control in step with properties of its component while the lifetime lasts.
 */
object ComponentPropertiesTrackerUtil {
  private const val ENABLED = "enabled"

  fun trackComponentDefaultProperties(component: Component, trackOptions: TrackOptions, control: BeControl, lifetime: Lifetime) {
    control.enabled.set(component.isEnabled)
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { control.enabled.set(component.isEnabled) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(ENABLED, listener) },
                            { component.removePropertyChangeListener(ENABLED, listener) })
  }

  /** Calls the handler with the client property's value now and whenever it changes. */
  fun trackComponentNamedProperty(component: Component, name: String, trackOptions: TrackOptions, lifetime: Lifetime,
                                  handler: (Any?) -> Unit) {
    handler((component as? JComponent)?.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { handler(it.newValue) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) },
                            { component.removePropertyChangeListener(name, listener) })
  }
}
