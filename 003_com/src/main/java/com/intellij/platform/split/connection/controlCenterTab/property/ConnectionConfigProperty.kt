package com.intellij.platform.split.connection.controlCenterTab.property

/**
 * An editable setting of the internal connection-config tab.
 */
abstract class ConnectionConfigProperty<T> {
  abstract val isDefault: Boolean

  abstract fun reset()
}
