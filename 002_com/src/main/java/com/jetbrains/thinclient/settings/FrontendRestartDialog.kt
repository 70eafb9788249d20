package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.ui.RestartDialog
import com.intellij.util.ui.RestartDialogImpl
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import com.jetbrains.thinclient.pluginsSync.ThinClientPluginSyncProtocolHelper

private val logger = logger<FrontendRestartDialog>()

class FrontendRestartDialog : RestartDialog {
  private val errorMessage = ""

  override fun showRestartRequired() {
    if (FrontendProcessInfo.isGuest()) {
      // This is a guest session; restart the app.
      RestartDialogImpl.showRestartRequired()
      return
    }

    val frontendAppSession = getFrontendAppSessionOrNull()
    if (frontendAppSession == null) {
      // No frontend app session: log it and fall back to the local restart dialog.
      logger.error(errorMessage)
      RestartDialogImpl.showRestartRequired()
      return
    }

    // A protocol is available, therefore we notify the backend about the restart request.
    ThinClientPluginSyncProtocolHelper.requestBackendRestart(frontendAppSession.protocol, suggestRebuildOnRestart = true)
  }
}
