package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BePopupsModel

/**
 * Per-client service: the popups shown to the client.
 */
class BackendPopupModelHost(private val session: ClientAppSession) {
  val uiModel = BePopupsModel()

  companion object {
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.getService(BackendPopupModelHost::class.java)
  }
}
