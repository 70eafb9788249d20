package com.intellij.platform.split.connection.controlCenterTab

/**
 * Application service: whether the artificial delays of the internal connection-config tab apply.
 */
class ConnectionConfigurationWidgetService {
  @Volatile
  var isEnabled: Boolean = false
}
