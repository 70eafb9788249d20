package com.jetbrains.rdserver.options

/**
 * Shows the host's settings dialog to clients.
 */
object BackendRemoteSettingsHost {
  /** Root-pane client property set on the window that hosts the settings shown to a client. */
  const val SETTINGS_HOST_WINDOW_KEY: String = "BackendRemoteSettingsHost.settingsHostWindow"
}
