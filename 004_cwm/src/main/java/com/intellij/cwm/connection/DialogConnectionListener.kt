/*
 * Forwards connection events to a progress dialog: responses are ignored, and on connect both
 * peers become user infos passed to the dialog.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.guest.connection.api.ConnectionListener
import com.intellij.cwm.guest.users.toUserInfo
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.jetbrains.codeWithMe.protocol.ConnectionResponse
import com.jetbrains.codeWithMe.protocol.PeerInfo
import kotlinx.coroutines.launch

internal class DialogConnectionListener(private val dialog: CWMConnectionProgressDialog) : ConnectionListener {
  override fun onResponse(response: ConnectionResponse) {}

  override fun onConnected(local: PeerInfo?, remote: PeerInfo?) {
    // Launched in the dialog's scope with any modality, so it can run while a modal dialog is
    // open.
    dialog.cs.launch(ModalityState.any().asContextElement()) {
      // A null peer yields null user info.
      val localUser = local?.toUserInfo()
      val remoteUser = remote?.toUserInfo()
      dialog.consumeUserInfos(localUser, remoteUser)
    }
  }
}
