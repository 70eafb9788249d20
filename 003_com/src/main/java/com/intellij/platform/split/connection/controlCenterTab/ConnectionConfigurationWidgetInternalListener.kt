package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic

/**
 * Hears the internal connection-config tab being switched on or off.
 */
interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> =
      Topic.create("connection configuration widget", ConnectionConfigurationWidgetInternalListener::class.java)
  }
}
