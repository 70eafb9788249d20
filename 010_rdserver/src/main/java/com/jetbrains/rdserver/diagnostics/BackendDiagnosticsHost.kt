package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.getProtocol

// A client's diagnostics: asks the client for its logs
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  suspend fun getLog(): FileTransmissionRequest? = session.getProtocol().diagnosticsModel.getLog.startSuspending(Unit)

  companion object {
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}
