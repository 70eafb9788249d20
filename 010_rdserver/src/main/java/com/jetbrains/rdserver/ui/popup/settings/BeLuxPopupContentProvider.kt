package com.jetbrains.rdserver.ui.popup.settings

import javax.swing.JComponent

/**
 * Content shown to the client through remote UI as it is painted on the host.
 */
class BeLuxPopupContentProvider(private val content: JComponent) : BePopupContentProvider() {
  override fun getInitialContent(): JComponent = content
}
